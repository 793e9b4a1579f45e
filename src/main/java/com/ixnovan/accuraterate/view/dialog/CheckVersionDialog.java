/*
 * checkVersion decides whether to show the dialog and fills in its text. Tapping sure asks for the
 * notification permission and then always runs download. download posts one notification and
 * starts DownloadUtils. The listener updates that same notification in place: whole-percent
 * progress, then an error state or a tappable done state that carries the file name. Version
 * strings are compared numerically, one part at a time.
 */
package com.ixnovan.accuraterate.view.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.frame.base.BaseDialog;
import com.frame.config.AppConfig;
import com.gallalia.creditcard.DownloadUtils;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.VersionInfo;
import com.ixnovan.accuraterate.receiver.NotificationClickReceiver;
import com.ixnovan.accuraterate.util.OtherUtils;

import me.jessyan.progressmanager.body.ProgressInfo;


/**
 * Update notice for the VersionInfo stored at app start. 更新 downloads DownUrl into
 * AppConfig.FilePath.FILE_FOLDER under a notification; a tap on the finished notification sends
 * FILE_NAME to NotificationClickReceiver, which installs it.
 */
public class CheckVersionDialog extends BaseDialog {

    private static final String CHANNEL_ID = "update";
    /**
     * A fixed id, so progress, failure and completion replace one notification instead of
     * stacking.
     */
    private static final int NOTIFY_ID = 1001;

    /**
     * These have no initialisers because initView fills them from the BaseDialog constructor; an
     * initialiser would reset them afterwards.
     */
    private TextView version, content, cancel, sure;
    /**
     * Set by checkVersion and read by download, so sure should only be reachable after
     * checkVersion has shown the dialog.
     */
    private VersionInfo versionInfo;

    public CheckVersionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_check_version;
    }

    @Override
    protected void initView(Context context) {
        version = findViewById(R.id.version);
        content = findViewById(R.id.content);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> PermissionUtils.permission("android.permission.POST_NOTIFICATIONS")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        download();
                    }

                    @Override
                    public void onDenied() {
                        // A denial still downloads; only the notification may go unseen.
                        download();
                    }
                })
                .request());
    }

    /**
     * Shows the dialog when the stored VersionInfo asks for an upgrade (UpgradeType 1 选, 2 强) to
     * a version newer than the app's. A forced upgrade can't be dismissed.
     */
    public void checkVersion() {
        versionInfo = OtherUtils.getVersion();
        // A null VersionInfo also returns here, and a VerCode equal to the app's version name does
        // not count as newer.
        if (versionInfo == null || versionInfo.UpgradeType <= 0
                || compareVersion(versionInfo.VerCode, AppUtils.getAppVersionName()) <= 0) {
            return;
        }
        boolean force = versionInfo.UpgradeType == 2;
        // The cancel rules are set on every call, so a later optional check undoes an earlier
        // forced one.
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        version.setText("V" + versionInfo.VerCode);
        content.setText(versionInfo.UpgradeDesc);
        show();
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9").
     */
    private static int compareVersion(String a, String b) {
        // String.valueOf turns a null version into "null", which toNumber reads as 0.
        String[] pa = String.valueOf(a).split("\\."), pb = String.valueOf(b).split("\\.");
        // The shorter version is padded with zeros: "2.0" equals "2", and "1.10" beats "1.9"
        // because 10 > 9.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Long.compare(toNumber(pa, i), toNumber(pb, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static long toNumber(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            // A non-numeric part such as "2-beta" counts as 0.
            return 0;
        }
    }

    private void download() {
        // A forced update keeps the dialog up with sure disabled; an optional one closes and
        // downloads in the background.
        if (versionInfo.UpgradeType == 2) {
            sure.setEnabled(false);
            sure.setText("下载中…");
        } else {
            dismiss();
        }
        // The application context outlives the dialog, which may be dismissed while the download
        // runs.
        Context context = mContext.getApplicationContext();
        String fileName = "v" + versionInfo.VerCode + ".apk";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        DownloadUtils.getInstance().download(versionInfo.DownUrl, AppConfig.FilePath.FILE_FOLDER, fileName,
                new DownloadUtils.OnDownloadListener() {
                    // The last percent shown. The callbacks run on the main thread, so no locking
                    // is needed.
                    private int shown;

                    @Override
                    public void onDownloading(ProgressInfo info) {
                        long total = info.getContentLength();
                        // For example, 2500000 of 10000000 bytes gives 25. An unknown length (-1)
                        // keeps the bar at 0.
                        int percent = total > 0 ? (int) (info.getCurrentbytes() * 100 / total) : 0;
                        // Notifying only when the whole percent rises caps the updates at 100,
                        // however many chunks arrive.
                        if (percent > shown) {
                            shown = percent;
                            manager.notify(NOTIFY_ID, builder.setProgress(100, percent, false).build());
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        builder.setSmallIcon(android.R.drawable.stat_notify_error)
                                .setContentTitle("下载失败")
                                .setProgress(0, 0, false);
                        manager.notify(NOTIFY_ID, builder.build());
                    }

                    @Override
                    public void onDownloadSuccess() {
                        Intent intent = new Intent(context, NotificationClickReceiver.class);
                        intent.putExtra("FILE_NAME", fileName);
                        // FLAG_UPDATE_CURRENT replaces the extra of any earlier pending intent
                        // with request code 0. FLAG_IMMUTABLE is required from Android 12.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setContentTitle("下载完成，点击安装")
                                .setProgress(0, 0, false)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true);
                        manager.notify(NOTIFY_ID, builder.build());
                    }
                });
    }
}
