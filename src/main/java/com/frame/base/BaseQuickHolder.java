/*
 * A list view holder that adds a typed lookup for image views.
 */
package com.frame.base;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseQuickHolder extends BaseViewHolder {

    public BaseQuickHolder(View view) {
        super(view);
    }

    public ImageView getImgView(int viewId) {
        // The generic getView infers ImageView from the return type and casts to it.
        return getView(viewId);
    }
}
