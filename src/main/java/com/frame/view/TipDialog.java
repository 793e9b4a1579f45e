/*
 * Confirmation dialog built on BaseDialog. initView finds the three text views and wires the
 * buttons, and the setters change the text and cancel rules afterwards.
 */
package com.frame.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.frame.base.BaseDialog;
import com.lejiefu.creditcard.R;

/**
 * A message with a cancel and a sure button. setCancel(false) makes it stay until sure is
 * tapped: no cancel button, no back, no outside tap.
 */
public class TipDialog extends BaseDialog {

    public interface SureCalk {
        void OnClick(View view);
    }

    /**
     * These have no initialisers because initView assigns them from the superclass constructor; an
     * initialiser would reset them afterwards.
     */
    private TextView content, cancel, sure;
    private SureCalk sureCalk;

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.frame_dialog_tip;
    }

    @Override
    protected void initView(Context context) {
        content = findViewById(R.id.frame_tip_content);
        cancel = findViewById(R.id.frame_tip_cancel);
        sure = findViewById(R.id.frame_tip_sure);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // Closes first, then calls the callback if one is set.
            dismiss();
            if (sureCalk != null) sureCalk.OnClick(v);
        });
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * Call this after construction; until then, back, an outside tap and cancel all close the
     * dialog.
     */
    public void setCancel(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        cancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    public void setSureText(String text) {
        sure.setText(text);
    }

    public void setOnSureClick(SureCalk sureCalk) {
        this.sureCalk = sureCalk;
    }
}
