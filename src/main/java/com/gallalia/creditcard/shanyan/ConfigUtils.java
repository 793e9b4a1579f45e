/*
 * Builds the one-key-login authorization screen configuration for the Shanyan SDK. getCJSConfig
 * loads drawables from the given context, creates two views in code (a centered text line and a
 * bottom banner image) and passes them, with vertical offsets, checkbox images and privacy
 * wording, to ShanYanUIConfig.Builder. otherLogin is a separate helper that wires a click handler
 * onto a view looked up in an existing layout and does not share state with getCJSConfig.
 */
package com.gallalia.creditcard.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.ixnovan.accuraterate.util.AndroidUtils;
import com.ixnovan.accuraterate.view.activity.MainActivity;
import com.gallalia.creditcard.R;

public class ConfigUtils {

    public static ShanYanUIConfig getCJSConfig(Context mContext) {

        AndroidUtils.getAppMetaData(MainActivity.getInstance(), "privacyName");

        // All four drawables are resolved against mContext's resources, so the caller's context
        // decides the theme and density used.
        Drawable buttonDrawable = mContext.getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
        Drawable logoDrawable = mContext.getResources().getDrawable(R.drawable.icon);
        Drawable logoCheckDrawable = mContext.getResources().getDrawable(R.drawable.work_file_select);
        Drawable logoUncheckDrawable = mContext.getResources().getDrawable(R.drawable.work_file_unselect);

        TextView mTVOtherLogin = new TextView(mContext);
        mTVOtherLogin.setText("其他方式登录");
        mTVOtherLogin.setTextColor(Color.parseColor("#018589"));
        mTVOtherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams mLayoutParamsOther = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 350 value goes through AbScreenUtils.dp2px before becoming a top margin, placing the
        // text below the login button, which is set at offset 250 further down.
        mLayoutParamsOther.setMargins(0, AbScreenUtils.dp2px(mContext, 350), 0, 0);
        mLayoutParamsOther.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTVOtherLogin.setLayoutParams(mLayoutParamsOther);

        ImageView bankImg = new ImageView(mContext);
        bankImg.setImageResource(R.drawable.shanyan_home_bottm_bg);
        bankImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Full width with a height of 100 run through the same dp2px helper; FIT_XY stretches the
        // image to that box, and ALIGN_PARENT_BOTTOM pins it to the bottom edge.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AbScreenUtils.dp2px(mContext, 100));
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bankImg.setLayoutParams(mLayoutParams);

        // Offsets climb in display order: number at 150, slogan at 190, login button at 250, while
        // the privacy block is measured from the bottom at 120.
        return new ShanYanUIConfig.Builder()
                .setNavText("")

                .setLogoImgPath(logoDrawable)

                .setCheckedImgPath(logoCheckDrawable)            //勾选框选中时的图片
                .setUncheckedImgPath(logoUncheckDrawable)          //勾选框没有选中时的图片
                .setCheckBoxWH(18, 18)

                .setNumFieldOffsetY(150)
                .setNumberSize(20)
                .setSloganOffsetY(190)

                .setLogBtnOffsetY(250)

                .setLogBtnImgPath(buttonDrawable)
                .addCustomView(mTVOtherLogin, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                    }
                })
                .setPrivacyState(false)
                .setCheckBoxHidden(false)

                .setPrivacyOffsetBottomY(120)
                .setAppPrivacyColor(Color.parseColor("#292929"), Color.parseColor("#018589"))
                .setAppPrivacyOne("APP隐私协议", "http://agreement.example/#/agreement?num=2&app=true")
                .setPrivacyText("已阅读并同意", "和", "", "", "并授权获取本机号码")

                .addCustomView(bankImg, false, false, null)
                .build();
    }

    /**
     * rlCustom must contain a TextView with id text_other_login; if findViewById finds none,
     * setOnClickListener is called on null and throws.
     */
    private static void otherLogin(RelativeLayout rlCustom) {
        TextView mTVOtherLogin = rlCustom.findViewById(R.id.text_other_login);
        mTVOtherLogin.setOnClickListener((v) -> {
            // The click first closes the authorization activity, then drops every listener
            // registered on the shared manager instance.
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
        });
    }
}
