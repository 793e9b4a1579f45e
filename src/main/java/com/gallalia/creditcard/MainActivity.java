/*
 * Serves as the launch screen: it initialises the local database, the utility library and the
 * one-key-login SDK, then asks a server for a config and routes to SplashActivity, WebViewActivity
 * or an upgrade dialog. LoginTask makes the request on a background thread, decrypts the reply and
 * stores upgradeType and oneClickLogin in fields. The dialog and permission callbacks read those
 * fields later, so they rely on the task having run first. Accepting the upgrade asks for storage
 * permission, downloads the APK to app storage and opens the system installer. Declining opens the
 * web view or closes the app, depending on upgradeType.
 */
package com.gallalia.creditcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.net.AESOperator;
import com.net.PostUtils;
import com.ixnovan.accuraterate.util.AndroidUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.ixnovan.accuraterate.view.activity.SplashActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;
import org.litepal.LitePal;

@SuppressLint("StaticFieldLeak")
public class MainActivity extends AppCompatActivity {

    /**
     * Copied from the server config in doInBackground. A value of 1 lets the user skip the upgrade
     * and continue, while any other positive value closes the app on cancel or permission denial.
     */
    Integer upgradeType;

    private String appIdByYkt = "YOUR_YKT_APP_ID";

    private String appIdByLjf = "YOUR_LJF_APP_ID";

    /**
     * First holds the raw response text, then is overwritten with the decrypted JSON text.
     */
    private String value;
    /**
     * Server flag passed to WebViewActivity as the oneClick extra on every route into it.
     */
    Integer oneClickLogin;

    /**
     * Language code sent with the config request; it is always en, vi or zh.
     */
    private String lang;

    static {
        try {
            // A load failure is only printed, so the activity still starts without the library.
            System.loadLibrary("nllvm1623613607");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        LitePal.initialize(this);
        com.blankj.utilcode.util.Utils.init(getApplication());

        Locale systemLocale = null;
        // From Android N the first entry of the user's locale list is used, and earlier versions
        // use the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = LocaleList.getDefault().get(0);
        } else {
            systemLocale = Locale.getDefault();
        }
        // Any language other than en, vi or zh falls back to vi, e.g. fr-FR gives vi and zh-CN
        // gives zh.
        if (!"en".equalsIgnoreCase(systemLocale.getLanguage())
                && !"vi".equalsIgnoreCase(systemLocale.getLanguage())
                && !"zh".equalsIgnoreCase(systemLocale.getLanguage())) {
            lang = "vi";
        } else {
            lang = systemLocale.getLanguage();
        }

        String appId = "";

        // The app ID given to the login SDK depends on which of two package names the app is built
        // with; any other package leaves it empty.
        if ("com.lejiefu.creditcard".equalsIgnoreCase(getPackageName())) {
            appId = appIdByLjf;
        } else if ("com.gallalia.creditcard".equalsIgnoreCase(getPackageName())) {
            appId = appIdByYkt;
        }

        OneKeyLoginManager.getInstance().setDebug(true);//开启SDK调试日志
        // The init callback only logs its status code, and nothing waits for it before the config
        // request starts.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), appId, (code, result) -> {
            LogUtils.e("初始化状态" + code);
        });


        // Starts the config request with opts "0" and an empty info object; the task itself
        // performs all navigation.
        new LoginTask("0", new JSONObject(), lang).execute();

    }

    /**
     * An inner class, so it can set the activity's fields and start or finish activities on it.
     */
    private class LoginTask extends AsyncTask {
        private String opts;
        private JSONObject infos;
        private String lang;


        private LoginTask(String opts, JSONObject infos, String lang) {
            this.opts = opts;
            this.infos = infos;
            this.lang = lang;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();


                // The reply is JSON whose data string is AES-encrypted. The decrypted text is
                // again JSON, with a further data string holding the config object, hence three
                // levels of parsing.
                value = postUtils.gettask(MainActivity.this, opts, infos, lang);
                JSONObject jsonObject = new JSONObject(value);
                String data = jsonObject.getString("data");

                value = AESOperator.getInstance().decrypt(data);

                JSONObject decrypted = new JSONObject(value);

                Intent intent = new Intent();

                //拿到data的值，为对象
                JSONObject config = new JSONObject(decrypted.getString("data"));
                // getInt and getString throw when a key is missing, which sends control to the
                // catch block and so to SplashActivity.
                upgradeType = config.getInt("upgradeType");

                String upgradeUrl = config.getString("upgradeUrl");
                String upgradeVersion = config.getString("upgradeVersion");

                String upgradeDesc = config.getString("upgradeDesc");

                Integer launchAllowTx = config.getInt("launchAllowTx");

                oneClickLogin = config.getInt("oneClickLogin");

                // launchAllowTx 0 goes straight to SplashActivity. Otherwise a positive
                // upgradeType shows the upgrade dialog, and zero or a negative value opens
                // WebViewActivity.
                if (launchAllowTx == 0) {
                    intent.setClass(MainActivity.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (upgradeType > 0) {
                        updateApk(upgradeDesc, upgradeVersion, upgradeUrl);
                    } else {
                        intent.setClass(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("oneClick", oneClickLogin);
                        startActivity(intent);
                        finish();
                    }
                }


            } catch (Exception e) {
                // Any failure in the network call, decryption or parsing falls back to
                // SplashActivity, so a failed request still moves on from this screen.
                e.printStackTrace();
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
            }
            // The result is unused; all the work is done in doInBackground.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

    private void updateApk(String upgradeDesc, String upgradeVersion, String upgradeUrl) {

        // updateApk is called from the background thread, so the dialog is built and shown on the
        // UI thread.
        runOnUiThread(() -> {
            //创建对象
            Dialog dialog = new Dialog(MainActivity.this, R.style.myDialog);
            //去掉标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //获取视图
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            View v = inflater.inflate(R.layout.dialog_update, null);
            //给视图赋值
            dialog.setContentView(v);
            //获取视图中的值
            TextView update_info = v.findViewById(R.id.text_update_info);
            TextView version = v.findViewById(R.id.version);
            LinearLayout layout_cancel = v.findViewById(R.id.layout_cancel);
            LinearLayout layout_sure = v.findViewById(R.id.layout_sure);
            //点击外部不可取消
            dialog.setCanceledOnTouchOutside(false);

            //获取当前Activity所在的窗体
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The dialog is centred at 90% of the screen width, e.g. 972 px on a 1080 px wide
            // display.
            p.width = (int) (dm.widthPixels * 0.9);
            dialogWindow.setAttributes(p);

            //显示弹窗
            dialog.show();//显示对话框

            version.setText("V" + upgradeVersion);
            update_info.setText(upgradeDesc);

            layout_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel with upgradeType 1 continues into the web view; any other type closes
                    // the app, so the upgrade is required.
                    if (upgradeType == 1) {

                        Intent intent = new Intent();
                        intent.putExtra("oneClick", oneClickLogin);
                        intent.setClass(MainActivity.this, WebViewActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        finish();
                    }

                    dialog.dismiss();
                }
            });

            layout_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the permission request. An exception from
                    // starting that request is only printed, which leaves the activity open with
                    // no dialog.
                    dialog.dismiss();

                    try {
                        checkPhoneStorePermission(MainActivity.this, upgradeUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });

    }

    public void downloadApk(Context context, String url) {
        // 指定路径
        String path;
        // Uses app-specific external storage when it is mounted and the internal files directory
        // otherwise. installAPK repeats the same choice, so both resolve the same file. The file
        // name is the result of AndroidUtils.getVersionShow followed by ykt.apk; if that returns
        // 1.2.0, the file is 1.2.0ykt.apk.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            path = context.getFilesDir() + File.separator + "/";
        }

        DownloadUtils.getInstance().download(url, path, AndroidUtils.getVersionShow(MainActivity.this) + "ykt.apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // Installation starts as soon as the download succeeds; the progress and failure
                // callbacks take no action.
                installAPK(AndroidUtils.getVersionShow(MainActivity.this));
                Toast.makeText(MainActivity.this, "下载成功，正在安装", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                if (!progressInfo.isFinish()) {
                    progressInfo.getSpeed();
                }
            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }

    private void installAPK(String s) {

        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = getExternalFilesDir(null).getAbsolutePath();
        } else {
            path = getFilesDir() + File.separator + "/";
        }
        // Must match the name downloadApk gave the file, or the installer is pointed at a file
        // that doesn't exist.
        File file = new File(path, s + "ykt.apk");

        Intent intents = new Intent("android.intent.action.VIEW");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file);//在AndroidManifest中的android:authorities值
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intents.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intents.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        startActivity(intents);


    }

    /**
     * Check the storage permission and download the apk once granted
     */
    final void checkPhoneStorePermission(Context context, String upgradeUrl) {
        // Granting storage permission starts the download. Denial follows the same upgradeType
        // rule as the dialog's cancel button.
        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(permissions -> {

            downloadApk(MainActivity.this, upgradeUrl);

        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {

                if (upgradeType == 1) {

                    Intent intent = new Intent();
                    intent.putExtra("oneClick", oneClickLogin);
                    intent.setClass(MainActivity.this, WebViewActivity.class);
                    startActivity(intent);
                    finish();

                } else {

                    finish();
                }
            }
        }).start();
    }

}
