/*
 * Activity base that pairs with a presenter and receives its requests' callbacks.
 */
package com.frame.base.activity;

import android.os.Bundle;

import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.bean.BaseBean;

/**
 * An activity whose presenter (from setPresenter, ready before init) reports requests here.
 * Failures and errors are told to the user unless overridden.
 */
public abstract class BaseRequestActivity<P extends BasePresenter, B extends BaseBean> extends BaseActivity implements BaseView<B> {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, which calls init, so init can use it.
        // Views are not yet bound inside setPresenter.
        mPresenter = setPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P setPresenter();

    protected abstract void reRequest();
}
