package com.frame.base;

import com.frame.bean.BaseBean;

/**
 * What a presenter's requests report to, always on the main thread.
 */
public interface BaseView<B extends BaseBean> {

    /**
     * The reply's code is 200. state and page are 0: these requests have no paging.
     */
    void requestSuccess(B data, Object tag, int state, int page);

    /**
     * The reply came but its code is not 200.
     */
    void requestFail(B data, Object tag);

    /**
     * The call itself failed: no connection, a bad HTTP status or an unreadable reply.
     */
    void requestError(Throwable e, Object tag);

    /**
     * After any of the three above.
     */
    default void requestFinish(Object tag) {
    }
}
