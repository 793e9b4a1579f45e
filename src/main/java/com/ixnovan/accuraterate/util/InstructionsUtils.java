/*
 * Maps a type code and a target string to a screen launch.
 */
package com.ixnovan.accuraterate.util;

import android.content.Context;
import android.content.Intent;

import com.ixnovan.accuraterate.view.activity.ConversionActivity;
import com.ixnovan.accuraterate.view.activity.WebViewActivity;

/**
 * Opens what an ad or module points at.
 */
public class InstructionsUtils {

    /**
     * @param AType 0 无动作, 1 超链接, 2 图片 (both open AUrl in the web page screen), 3 模块 (AUrl is
     *              the conversion type)
     */
    public static void JumpIntention(Context context, int AType, String AUrl) {
        // 0 and any type not listed do nothing.
        switch (AType) {
            case 1:
            case 2:
                // The web screen gets an empty title.
                WebViewActivity.openActivity(context, "", AUrl);
                break;
            case 3:
                Intent intent = new Intent(context, ConversionActivity.class);
                // The conversion type travels as a String extra under "type".
                intent.putExtra("type", AUrl);
                // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
                context.startActivity(intent);
                break;
        }
    }
}
