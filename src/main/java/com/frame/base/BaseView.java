/*
 * Callback contract between BaseModel and a screen. Only requestSuccess must be written; the other
 * callbacks default to a toast or to doing nothing.
 */
package com.frame.base;

import com.frame.bean.BaseBean;
import com.frame.util.ToastUtil;

/**
 * What a presenter's requests report to, always on the main thread.
 */
public interface BaseView<B extends BaseBean> {

    /**
     * The reply's code is 200. state and page are 0: these requests have no paging.
     */
    void requestSuccess(B data, Object tag, int state, int page);

    /**
     * The reply came but its code is not 200. By default the user is told its msg.
     */
    default void requestFail(B data, Object tag) {
        // msg is taken straight from the server reply.
        ToastUtil.showShortToast(data.msg);
    }

    /**
     * The call itself failed: no connection, a bad HTTP status or an unreadable reply. By default
     * the user is told so.
     */
    default void requestError(Throwable e, Object tag) {
        // The text is fixed, whatever the cause in e.
        ToastUtil.showShortToast("网络连接失败，请稍后重试");
    }

    /**
     * After any of the three above.
     */
    default void requestFinish(Object tag) {
    }
}
