/*
 * Shows module items in a RecyclerView and opens an item's target when it is tapped. init wires
 * the list, adapter, empty view and click handler, then asks the CompanyPt presenter for modules.
 * A pull-to-refresh asks again through onRefreshRequest, and requestSuccess replaces the adapter's
 * whole list with the data of a ModuleInfoBean.
 */
package com.ixnovan.accuraterate.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.frame.base.fragment.BaseSwipeFragment;
import com.frame.bean.BaseBean;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.presenter.CompanyPt;
import com.ixnovan.accuraterate.util.InstructionsUtils;
import com.ixnovan.accuraterate.view.adapter.CompanyAdapter;

/**
 * Discover page: the modules of ModuleType 24; a tap opens what the module points at.
 */
public class CompanyFragment extends BaseSwipeFragment<CompanyPt, BaseBean> {

    private CompanyAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_company;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The list is looked up in the fragment's root view, so fragment_company must contain
        // company_rv.
        RecyclerView companyRv = getView().findViewById(R.id.company_rv);
        companyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CompanyAdapter();
        companyRv.setAdapter(mAdapter);
        // The empty layout shows while the adapter holds no items, including before the first
        // reply arrives.
        mAdapter.setEmptyView(R.layout.frame_view_pager_no_data);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item supplies the jump type and address that InstructionsUtils acts
                // on.
                ModuleItemBean bean = mAdapter.getItem(position);
                InstructionsUtils.JumpIntention(mActivity, bean.AType, bean.AUrl);
            }
        });
        // False marks the first load; a refresh passes true.
        mPresenter.getModule(false);
    }

    @Override
    protected CompanyPt setPresenter() {
        return new CompanyPt(this);
    }

    @Override
    protected void onRefreshRequest() {
        mPresenter.getModule(true);
    }

    @Override
    protected void reRequest() {

    }

    @Override
    public void requestSuccess(BaseBean data, Object o, int type, int requestType) {
        // setList replaces rather than appends, so a refresh never duplicates rows; any other bean
        // type arriving here fails the cast with ClassCastException.
        mAdapter.setList(((ModuleInfoBean) data).data);
    }
}
