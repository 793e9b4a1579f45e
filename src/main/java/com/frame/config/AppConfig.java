/*
 * App-wide settings: an API base address that is read lazily and can be overridden, and the
 * download folder.
 */
package com.frame.config;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.lejiefu.creditcard.R;

import java.io.File;

public class AppConfig {

    /**
     * Stays null until first read or set. setUrl(null) makes the next read fall back to the
     * setting again.
     */
    private static String url;

    /**
     * The API base address: the one set last, else the api_url setting.
     */
    public static String getUrl() {
        if (url == null) {
            url = Utils.getApp().getString(R.string.api_url);
        }
        return url;
    }

    public static void setUrl(String newUrl) {
        url = newUrl;
    }

    public static class FilePath {
        /**
         * Folder for downloaded files, ending with a separator so a file name can be appended.
         */
        public static final String FILE_FOLDER = PathUtils.getExternalAppDownloadPath() + File.separator;
    }
}
