/*
 * Shows plain strings in item_set rows, one per entry, each set as the text of the title view.
 */
package com.ixnovan.accuraterate.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseQuickHolder;
import com.lejiefu.creditcard.R;

public class SetAdapter extends BaseQuickAdapter<String, BaseQuickHolder> {

    public SetAdapter(){
        super(R.layout.item_set);
    }

    @Override
    protected void convert(BaseQuickHolder holder, String item) {
        holder.setText(butterknife.R.id.title,item);
    }
}
