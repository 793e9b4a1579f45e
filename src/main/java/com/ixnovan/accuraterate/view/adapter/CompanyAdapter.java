/*
 * Binds each ModuleItemBean to an item_company row: ImgUrl is loaded into the img view through
 * GlideImageUtil and Title becomes the row's text, with no other state kept by the adapter.
 */
package com.ixnovan.accuraterate.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseQuickHolder;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.util.GlideImageUtil;

public class CompanyAdapter  extends BaseQuickAdapter<ModuleItemBean, BaseQuickHolder> {
    public CompanyAdapter(){
        super(R.layout.item_company);
    }

    @Override
    protected void convert(BaseQuickHolder holder, ModuleItemBean item) {
        GlideImageUtil.showImage(getContext(), item.ImgUrl,holder.getImgView(R.id.img));
        // The id is taken from com.talrivel.face.R and must name a view inside item_company.
        holder.setText(com.talrivel.face.R.id.content,item.Title);
    }
}
