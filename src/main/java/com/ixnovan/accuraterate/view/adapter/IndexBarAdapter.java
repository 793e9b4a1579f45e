/*
 * Lists currencies with a flag image and a "Title Target" label, plus a check icon showing isCheck
 * unless type is 1.
 */
package com.ixnovan.accuraterate.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseQuickHolder;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.util.GlideImageUtil;

public class IndexBarAdapter extends BaseQuickAdapter<IndexBarBean, BaseQuickHolder> {
    private int type;

    public IndexBarAdapter(){
        super(R.layout.item_index_bar);
        // Registering check_state makes taps on the icon reach the adapter's child-click listener.
        addChildClickViewIds(R.id.check_state);
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void convert(BaseQuickHolder holder, IndexBarBean item) {
        // type starts at 0, so the icon shows until setType(1) is called, and setType does not
        // redraw rows already bound.
        if(type==1){
            holder.setGone(R.id.check_state,true);
        }else {
            holder.setGone(R.id.check_state,false);
            holder.setImageResource(R.id.check_state,item.isCheck?R.mipmap.img_check:R.mipmap.img_un_check);
        }
        GlideImageUtil.showImage(getContext(),item.ImgUrl,holder.getImgView(R.id.country));
        holder.setText(R.id.country_name,item.Title+" "+item.Target);
    }
}
