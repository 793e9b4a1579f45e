/*
 * Fragment base that wraps the bound layout in a SwipeRefreshLayout built in code, so subclass
 * layouts need no refresh container of their own.
 */
package com.frame.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.bean.BaseBean;

/**
 * A fragment with a presenter whose layout sits in a pull-to-refresh container: a pull calls
 * onRefreshRequest, and the spinner stops when a request finishes.
 */
public abstract class BaseSwipeFragment<P extends BasePresenter, B extends BaseBean> extends BaseFragment implements BaseView<B> {

    protected P mPresenter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, before any view exists and before init runs.
        mPresenter = setPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent has already bound the views inside content, so wrapping it afterwards leaves
        // the binding intact.
        View content = super.onCreateView(inflater, container, savedInstanceState);
        swipeRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        // SwipeRefreshLayout takes a single child, and the subclass layout is that child.
        swipeRefreshLayout.addView(content);
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequest);
        return swipeRefreshLayout;
    }

    protected abstract P setPresenter();

    protected abstract void onRefreshRequest();

    protected abstract void reRequest();

    @Override
    public void requestFinish(Object tag) {
        // Stops the spinner whatever the tag. A subclass that overrides requestFinish must call
        // super, or the spinner keeps turning.
        swipeRefreshLayout.setRefreshing(false);
    }
}
