/*
 * Holds the view a presenter serves and starts request builders whose replies go back to that
 * view.
 */
package com.frame.base;

public class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public BaseModel.Builder createRequestBuilder() {
        return new BaseModel.Builder(mView);
    }
}
