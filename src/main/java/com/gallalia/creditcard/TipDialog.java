/*
 * Shows a dialog that the back key and outside touches cannot close, centred and 80% of the screen
 * width. Confirming requests the READ_PHONE_STATE runtime permission through AndPermission. Once
 * granted, it asks OneKeyLoginManager for phone info. Cancelling dismisses the dialog. onCreate
 * sizes the window, looks up both buttons, and only then attaches their listeners.
 */
package com.gallalia.creditcard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.yanzhenjie.permission.AndPermission;

public class TipDialog extends Dialog {

    private View view;
    private TextView cancle,sure;

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         view = View.inflate(getContext(), R.layout.dialog_read_tip, null);
        setContentView(view);
        initView();
        // The button fields must be set before setLister runs, which uses them directly.
        cancle=view.findViewById(R.id.text_cancle);
        sure=view.findViewById(R.id.text_sure);
        // Within this class, only the cancel button's dismiss() closes the dialog. The confirm
        // button leaves it open.
        setCancelable(false);
        setLister();

    }

    private void setLister() {
        sure.setOnClickListener(view1 -> {
            readPhoneStatus(getContext());
        });
        cancle.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    private void readPhoneStatus(Context context) {
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.READ_PHONE_STATE")
                .onGranted(permissions -> {
                    // This runs only after the permission is granted. The callback logs the
                    // returned code whatever its value.
                    OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                        LogUtils.e("预取号成功"+code);
                    });
                })
                .onDenied(permissions -> {
                })
                .start();
    }

    private void initView() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Removes the window's default background, so only the inflated layout is drawn.
        dialogWindow.setBackgroundDrawable(null);

        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics out = new DisplayMetrics();
        defaultDisplay.getMetrics(out);
        // For example, a 1080-pixel-wide screen gives an 864-pixel dialog. The int cast drops any
        // fraction.
        lp.width = (int) (out.widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
}
