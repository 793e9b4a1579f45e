/*
 * Shows a centred agreement dialog whose text may carry clickable spans. The caller supplies the
 * text with setContent and a SureClick listener. Sure runs the listener and then dismisses, while
 * cancel dismisses and exits the whole app through AppUtils.exitApp.
 */
package com.ixnovan.accuraterate.view.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.frame.base.BaseDialog;
import com.talrivel.face.R;

public class AgreementDialog extends BaseDialog {

    @BindView(R.id.content)
    TextView content;

    private SureClick sureClick;

    public void setOnSureClick(SureClick sureClick){
        this.sureClick = sureClick;
    }

    public AgreementDialog(Context context) {
        super(context, Gravity.CENTER,false);
    }

    public void setContent(CharSequence  val){
        // content is a bound view, so setContent works only after binding.
        content.setText(val);
        // 使用ClickableSpan时，必须调用此方法，否则点击事件无响应
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Button ids come from com.lejiefu.creditcard.R, while content uses com.talrivel.face.R.
     */
    @OnClick({com.lejiefu.creditcard.R.id.cancel, com.lejiefu.creditcard.R.id.sure})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case com.lejiefu.creditcard.R.id.cancel:
                dismiss();
                // Declining the agreement ends the app instead of just closing the dialog.
                AppUtils.exitApp();
                break;
            case com.lejiefu.creditcard.R.id.sure:
                if(sureClick!=null) sureClick.onSure();
                dismiss();
                break;
        }
    }

    public interface SureClick{
        void onSure();
    }


    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutID() {
        return com.lejiefu.creditcard.R.layout.dialog_agreement;
    }
}
