/*
 * Loads images from URLs into ImageViews with Glide; each request follows the lifecycle of the
 * given context.
 */
package com.ixnovan.accuraterate.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

public class GlideImageUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image at its own size, for views that wrap their content.
     */
    public static void showWrapImage(Context context, String url, ImageView imageView) {
        // Decoding at full size can take much more memory than decoding at the view's size.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
    }
}
