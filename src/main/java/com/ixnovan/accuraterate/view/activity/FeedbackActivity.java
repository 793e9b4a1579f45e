/*
 * Collects free-text feedback: the submit button, wired by the matching view binding, checks the
 * EditText text and only passes it to FeedbackPt.addFeedBack when it is long enough. When the
 * presenter reports success through requestSuccess, a toast confirms that the feedback was
 * submitted and the screen closes.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.activity.BaseRequestActivity;
import com.frame.bean.BaseBean;
import com.frame.util.ToastUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.presenter.FeedbackPt;

public class FeedbackActivity extends BaseRequestActivity<FeedbackPt, BaseBean> {

    @BindView(R.id.edit_proposal)
    EditText editProposal;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    public static void openActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected FeedbackPt setPresenter() {
        return new FeedbackPt(this);
    }

    @Override
    public void requestSuccess(BaseBean data, Object o, int action, int stateCode) {
        ToastUtil.showShortToast("反馈信息已提交");
        finish();
    }

    @Override
    protected void reRequest() {

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Checks run in order: an entry of length 0 gets the empty message, 1 to 9 characters get
        // the too-short message, and 10 or more are sent. Whitespace counts as characters because
        // nothing is trimmed.
        if (TextUtils.isEmpty(editProposal.getText().toString())) {
            ToastUtil.showShortToast("反馈内容不能为空");
        } else if (editProposal.getText().length() < 10) {
            ToastUtil.showShortToast("反馈内容不能少于10个字");
        } else {
            mPresenter.addFeedBack(editProposal.getText().toString());
        }
    }
}
