/*
 * Shows the stored country list in a RecyclerView, with a side IndexBar and a SuspensionDecoration
 * that share the same list, and lets the user edit per-row flags. Tapping a row's child view
 * toggles isCheck in every mode. With intent type 1, tapping a row also makes it the only isTop
 * entry and closes the screen. The title-bar back and the system back both go through
 * onCommonFinish, which enforces the check rule and, when anything changed, saves the list and
 * returns result 578.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.frame.base.activity.BaseActivity;
import com.frame.util.CustomClickListener;
import com.frame.util.GsonUtil;
import com.frame.util.ToastUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.view.adapter.IndexBarAdapter;
import com.ixnovan.accuraterate.widget.TitleBarLayout;
import com.ixnovan.accuraterate.widget.indebar.IndexBar;
import com.ixnovan.accuraterate.widget.indebar.SuspensionDecoration;

import java.util.List;

public class IndexBarActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarLayout titlebar;
    @BindView(R.id.ib_rv)
    RecyclerView ibRv;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.index_bar_hint)
    TextView indexBarHint;

    private IndexBarAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    private int type;
    /**
     * This is set by any row or child click and is never cleared, so toggling a row twice still
     * counts as a change and the list is saved.
     */
    private boolean isChange;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_index_bar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        titlebar.setOnBackListener(new CustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                onCommonFinish();
            }
        });
        // initAdapter must run first: it creates mAdapter and mDecoration, which the following
        // lines use.
        initAdapter();
        mAdapter.setType(type);
        List<IndexBarBean> countryList = OtherUtils.getCountryList();
        // With no stored countries the adapter stays empty and shows its empty view, and
        // onCommonFinish then lets the screen close without a checked row.
        if (countryList != null && !countryList.isEmpty()) {
            indexBar.setmSourceDatas(countryList).invalidate();
            mDecoration.setmDatas(countryList);
            mAdapter.setList(countryList);
        }
    }

    @Override
    public void onBackPressed() {
        onCommonFinish();
    }

    private void onCommonFinish() {
        // type 1 and an empty list skip the check rule. Otherwise at least one row must be checked,
        // or closing is refused, back press included.
        boolean haveCheck = type == 1 || mAdapter.getData().isEmpty();
        if (!haveCheck) {
            for (IndexBarBean bean : mAdapter.getData()) {
                if (bean.isCheck) {
                    haveCheck = true;
                    break;
                }
            }
        }
        if (!haveCheck) {
            ToastUtil.showLongToast("请至少保留一项!");
            return;
        }
        // Without a change nothing is saved and no result is set, so the caller gets the default
        // cancelled result.
        if (isChange) {
            OtherUtils.setCountryList(GsonUtil.getString(mAdapter.getData()));
            Intent intent = new Intent();
            intent.putExtra("type", type);
            // The caller receives code 578 plus the type, which tells it which mode changed the
            // stored list.
            setResult(578, intent);
        }
        finish();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ibRv.setLayoutManager(layoutManager);
        mAdapter = new IndexBarAdapter();
        ibRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.frame_view_pager_no_data);
        mDecoration = new SuspensionDecoration(this, null);
        ibRv.addItemDecoration(mDecoration);
        indexBar.setmPressedShowTextView(indexBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);
        // Row taps are only handled in type 1. In other modes only the child-click listener below
        // reacts.
        if (type == 1) {
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    IndexBarBean bean = (IndexBarBean) adapter.getItem(position);
                    if (bean == null) {
                        return;
                    }
                    isChange = true;
                    // Sets isTop on the tapped row and clears it on every other row, so after a
                    // tap at position 2 only row 2 is top.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).isTop = i == position;
                    }
                    mAdapter.notifyDataSetChanged();
                    // Closing right away saves the list, because in type 1 the check rule is
                    // skipped and isChange is now true.
                    onCommonFinish();
                }
            });
        }
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IndexBarBean bean = (IndexBarBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                isChange = true;
                bean.isCheck = !bean.isCheck;
                adapter.notifyItemChanged(position);
            }
        });
    }
}
