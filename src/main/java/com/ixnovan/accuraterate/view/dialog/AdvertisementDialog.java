/*
 * Shows an advertisement image in a dialog that neither back nor an outside touch can cancel.
 * setAdData loads the image and shows the dialog. A tap on the image opens the bean's AType/AUrl
 * target, and a tap on finish just closes the dialog. Both paths report to the onBackClick
 * listener before dismissing.
 */
package com.ixnovan.accuraterate.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.frame.base.BaseDialog;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.util.GlideImageUtil;
import com.ixnovan.accuraterate.util.InstructionsUtils;

public class AdvertisementDialog extends BaseDialog {

    @BindView(R.id.advertisement_bg)
    ImageView advertisementBg;
    private onBackClick backClick;
    private ModuleItemBean adBean;

    public interface onBackClick{
        /**
         * isClose is true when the finish button closed the dialog and false after the
         * advertisement was opened.
         */
        void onBack(boolean isClose);
    }

    public void setOnBackClick(onBackClick backClick){
        this.backClick = backClick;
    }

    public void setAdData(ModuleItemBean bean){
        // A null bean or an empty ImgUrl leaves the dialog hidden and keeps any earlier adBean.
        // advertisementBg must already be bound when this runs.
        if(bean==null||TextUtils.isEmpty(bean.ImgUrl)) return;
        this.adBean = bean;
        GlideImageUtil.showWrapImage(mContext,bean.ImgUrl,advertisementBg);
        show();
    }

    public AdvertisementDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.advertisement_bg, R.id.advertisement_finish})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.advertisement_bg:
                Click(adBean,v);
                break;
            case R.id.advertisement_finish:
                // The listener is told before dismiss, while the dialog is still showing.
                if(backClick!=null) backClick.onBack(true);
                dismiss();
                break;
        }
    }

    private void Click(ModuleItemBean bean,View v) {
        // Taps before any bean is stored do nothing.
        if(adBean==null) return;
        // Opens AType/AUrl, reports onBack(false), then dismisses. ClickUtils debounces repeated
        // taps on v; its listener replaces the binding's, so this first tap is passed on to it.
        ClickUtils.applySingleDebouncing(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructionsUtils.JumpIntention(mContext,bean.AType,bean.AUrl);
                if(backClick!=null) backClick.onBack(false);
                dismiss();
            }
        });
        v.performClick();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_advertisement;
    }
}
