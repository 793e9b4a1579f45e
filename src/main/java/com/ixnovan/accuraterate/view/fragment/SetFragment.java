/*
 * Settings screen that shows the app's version name and a fixed three-entry list. Each entry's
 * position opens either the feedback screen or a web page titled by that entry. The page address
 * carries a value read from the app's meta-data.
 */
package com.ixnovan.accuraterate.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.frame.base.fragment.BaseFragment;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.util.AndroidUtils;
import com.ixnovan.accuraterate.view.activity.FeedbackActivity;
import com.ixnovan.accuraterate.view.activity.MainActivity;
import com.ixnovan.accuraterate.view.activity.WebViewActivity;
import com.ixnovan.accuraterate.view.adapter.SetAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetFragment extends BaseFragment {


    @BindView(R.id.set_rv)
    RecyclerView setRv;
    @BindView(R.id.version_code)
    TextView versionCode;

    @Override
    protected void init(Bundle savedInstanceState) {

        // Prefixes the version name with v, so 1.2.0 shows as v1.2.0.
        versionCode.setText("v" + AppUtils.getAppVersionName());

        initAdapter();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_set;
    }

    private void initAdapter() {
        List<String> listData = new ArrayList<>();
        listData.add("意见反馈");
        listData.add("用户协议");
        listData.add("隐私政策");

        setRv.setLayoutManager(new LinearLayoutManager(mActivity));
        SetAdapter mAdapter = new SetAdapter();
        setRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.frame_view_pager_no_data);
        mAdapter.setList(listData);

        // Read once from the app's meta-data through MainActivity's instance and appended to both
        // web addresses as the action value.
        String privacyName = AndroidUtils.getAppMetaData(MainActivity.getInstance(), "privacyName");

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the order in which entries were added above; reordering that
                // list without changing these cases opens the wrong screen.
                switch (position) {
                    case 0:
                        FeedbackActivity.openActivity(mActivity);
                        break;
                    case 1:
                        // Both web entries use one address and differ only in the title passed.
                        WebViewActivity.openActivity(mActivity, "用户协议", "http://policy.example/yinsi.html?action=" + privacyName);
                        break;
                    case 2:
                        WebViewActivity.openActivity(mActivity, "隐私政策", "http://policy.example/yinsi.html?action=" + privacyName);
                        break;
                }

            }
        });
    }

}
