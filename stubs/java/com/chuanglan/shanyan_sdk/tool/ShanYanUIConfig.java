// Stand-in for the one-key sign-in SDK's auth page look (com.chuanglan.shanyan_sdk), which isn't served; the
// stand-in never shows an auth page, so the builder keeps nothing.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    public static class Builder {
        public Builder setNavText(String text) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) { return this; }
        public Builder setPrivacyState(boolean state) { return this; }
        public Builder setCheckBoxHidden(boolean hidden) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int privacyColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setPrivacyText(String s1, String s2, String s3, String s4, String s5) { return this; }

        /**
         * Returns a config with no settings, whereas the SDK's built config carries every value
         * set above to its auth page.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
