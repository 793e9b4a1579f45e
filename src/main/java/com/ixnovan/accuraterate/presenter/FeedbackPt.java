/*
 * Presenter for the feedback screen that posts the user's text to the feedback endpoint.
 */
package com.ixnovan.accuraterate.presenter;

import com.frame.base.BasePresenter;
import com.ixnovan.accuraterate.api.API;
import com.ixnovan.accuraterate.view.activity.FeedbackActivity;

public class FeedbackPt extends BasePresenter<FeedbackActivity> {

    public FeedbackPt(FeedbackActivity view) {
        super(view);
    }

    /**
     * 提交意见反馈
     */
    public void addFeedBack(String FBContent) {
        // No response class or tag is given, and FBContent is sent as it is, with no check for
        // empty text.
        createRequestBuilder().
                putParam("FBContent",FBContent).
                create().
                post(API.ADD_FEED_BACK);

    }
}
