/*
 * Broadcast receiver that installs an app package file when its notification is tapped. It reads a
 * file name from the FILE_NAME extra and checks that the joined path stays inside the app's file
 * folder. Only then, and only if the file exists, does it call the installer.
 */
package com.ixnovan.accuraterate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.frame.config.AppConfig;

import java.io.File;
import java.io.IOException;

public class NotificationClickReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        String fileName = intent.getStringExtra("FILE_NAME");

        // A missing or empty extra ends the handling here.
        if(TextUtils.isEmpty(fileName)){
            return;
        }
        // Rejects names such as ../x.apk that would resolve outside the folder.
        if(!isInsideFolder(AppConfig.FilePath.FILE_FOLDER, AppConfig.FilePath.FILE_FOLDER+fileName)){
            return;
        }
        if(FileUtils.isFileExists(AppConfig.FilePath.FILE_FOLDER+fileName)) {
            AppUtils.installApp(AppConfig.FilePath.FILE_FOLDER+fileName);
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The added
     * separator stops a sibling folder from matching: with base /d, the target /d2/a.apk fails the
     * /d/ prefix.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder.
            return false;
        }
    }
}
