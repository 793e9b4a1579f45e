/*
 * Drives MainActivity through Robolectric against the local ApiServer on port 18080, which serves
 * stubs/data. It checks bottom-bar tabs, the double-back exit, the module list, the settings
 * links, the home ad dialog and its once-a-day rule, the version notice with its download and
 * install, and the install receiver. setUp starts the server, rebinds utilcode to this test's
 * Application, clears preferences and marks external storage as mounted; tearDown stops the
 * server. The helpers build a fully resumed activity, gather shown dialogs by type, fetch list
 * rows and pop started intents. TestSupport's await polls for asynchronous network results, and
 * idle drains posted main-thread work.
 */
package com.ixnovan.accuraterate.view.activity;

import static com.lejiefu.creditcard.TestSupport.await;
import static com.lejiefu.creditcard.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.frame.config.AppConfig;
import com.lejiefu.creditcard.TestSupport.Exit;
import com.frame.util.GsonUtil;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.presenter.MainPt;
import com.ixnovan.accuraterate.receiver.NotificationClickReceiver;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.view.dialog.AdvertisementDialog;
import com.ixnovan.accuraterate.view.dialog.CheckVersionDialog;
import com.lejiefu.creditcard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Home with its tabs, home ad, update notice and click count, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Exit.class, instrumentedPackages = "com.blankj.utilcode.util")
public class MainActivityTest {

    /**
     * Each test gets a fresh folder for edited copies of the stub data, and JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The port must match the host written in the stub data's URLs, such as the ad link and
        // the download URL asserted below.
        ApiServer.start(18080, new File("stubs/data"));
        // utilcode keeps the first test's Application; point it (activities, installs) at this one.
        Utils.init(app);
        // Wiping preferences stops values from an earlier test, such as NOW_TIME or AdList, from
        // changing whether an ad counts as already shown today.
        SPStaticUtils.clear();
        // Robolectric reports no external storage; a device has it, and FILE_FOLDER is read from it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private MainActivity open() {
        // setup() runs create, start, resume and visible, so requests issued during creation are
        // already running when the test gets the activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Dialog> List<T> shown(Class<T> cls) {
        List<T> list = new ArrayList<>();
        // The shadow keeps every dialog shown during the test, including dismissed ones, in show
        // order. The list size therefore counts appearances, and get(1) means the second dialog
        // shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d)) list.add(cls.cast(d));
        return list;
    }

    private static RecyclerView.ViewHolder row(MainActivity a, int list, int position) {
        // Returns null until the row has been bound and laid out, which is why callers await a
        // non-null row before using it.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    private Intent next() {
        // Each call consumes one queued intent; null means nothing else was started since the last
        // pop.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bottomBarSwitchesTabsSwipingDoesNotAndBackTwiceExits() {
        MainActivity a = open();
        assertEquals(0, a.viewPager.getCurrentItem());
        assertFalse(a.viewPager.isUserInputEnabled());
        int[] items = {R.id.company, R.id.set, R.id.exchange_rate};
        // Each entry pairs with items: company goes to page 1, set to page 2 and exchange_rate
        // back to 0. Swiping stays off throughout, so only the bar moves the pager.
        int[] pages = {1, 2, 0};
        for (int i = 0; i < items.length; i++) {
            a.navigationView.setSelectedItemId(items[i]);
            idle();
            assertEquals(pages[i], a.viewPager.getCurrentItem());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only shows a toast. The second one reaches the Exit
        // shadow rather than finishing the activity, so Exit.called is cleared just before it.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        Exit.called = false;
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(Exit.called);
    }

    @Test
    public void discoverShowsModulesAndATapOpensItsConversion() throws Exception {
        MainActivity a = open();
        // The module list fills after an asynchronous reply, so the test waits for row 0 to exist
        // before counting the 14 entries it expects from the stub data.
        await(() -> row(a, R.id.company_rv, 0) != null);
        assertEquals(14, ((RecyclerView) a.findViewById(R.id.company_rv)).getAdapter().getItemCount());
        View first = row(a, R.id.company_rv, 0).itemView;
        assertEquals("长度", ((TextView) first.findViewById(R.id.content)).getText().toString());
        // Tapping the "长度" module starts ConversionActivity and passes its type as the string "1".
        first.performClick();
        Intent started = next();
        assertEquals(ConversionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("type"));
    }

    @Test
    public void settingsShowVersionAndOpenFeedbackAndPolicyPages() {
        MainActivity a = open();
        a.navigationView.setSelectedItemId(R.id.set);
        idle();
        assertEquals("v1.0.0", ((TextView) a.findViewById(R.id.version_code)).getText().toString());
        row(a, R.id.set_rv, 0).itemView.performClick();
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        String[] titles = {"用户协议", "隐私政策"};
        // Rows 1 and 2 both open WebViewActivity with the same policy URL and differ only in
        // title. Row 0 opened feedback just above.
        for (int i = 1; i <= 2; i++) {
            row(a, R.id.set_rv, i).itemView.performClick();
            Intent web = next();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i - 1], web.getStringExtra("title"));
            assertEquals("http://policy.example/yinsi.html?action=accuraterate", web.getStringExtra("url"));
        }
    }

    @Test
    public void homeAdShowsItsImageFinishClosesAndATapOpensItsTarget() throws Exception {
        open();
        // The ad dialog appears only after the module reply arrives, and its image loads later
        // still, so both are polled.
        await(() -> !shown(AdvertisementDialog.class).isEmpty());
        AdvertisementDialog ad = shown(AdvertisementDialog.class).get(0);
        assertTrue(ad.isShowing());
        ImageView image = ad.findViewById(R.id.advertisement_bg);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        ad.findViewById(R.id.advertisement_bg).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/static/page.html", web.getStringExtra("url"));
        // One tap on the image both starts the web page with the ad's URL and dismisses the
        // dialog.
        assertFalse(ad.isShowing());

        // A new day shows the same ad again; its finish closes it.
        SPStaticUtils.put("NOW_TIME", System.currentTimeMillis() - 86400000L);
        open();
        await(() -> shown(AdvertisementDialog.class).size() == 2);
        AdvertisementDialog again = shown(AdvertisementDialog.class).get(1);
        again.findViewById(R.id.advertisement_finish).performClick();
        idle(); // ButterKnife's click debounce re-enables itself in a post; a later test needs it
        assertFalse(again.isShowing());
        // A null intent shows that the finish button only closed the dialog and started nothing.
        assertNull(next());
    }

    @Test
    public void eachNonceShowsOnceADayAndAType11GoesToTheInterstitial() throws Exception {
        MainActivity a = open();
        await(() -> !shown(AdvertisementDialog.class).isEmpty());
        ModuleInfoBean reply = GsonUtil.getBean("{\"code\":200,\"data\":[{\"Nonce\":\"home_1\",\"AType\":1,"
                + "\"ImgUrl\":\"http://127.0.0.1:18080/static/placeholder.png\"}]}", ModuleInfoBean.class);
        // The same nonce home_1 is fed straight to requestSuccess, and the dialog count stays at 1
        // because that nonce was already shown today.
        a.requestSuccess(reply, "getAdOrModule", 0, 0);
        assertEquals(1, shown(AdvertisementDialog.class).size());

        // AType 11: no image dialog; the interstitial is asked for (the ad stand-in has no fill).
        File data = tmp.newFolder("data");
        for (String f : new String[]{"version.json", "modules.json"}) {
            Files.copy(new File("stubs/data", f).toPath(), new File(data, f).toPath());
        }
        File modules = new File(data, "modules.json");
        // The replace must match the exact spacing and key order in stubs/data/modules.json. If
        // that text differs, nothing changes and the server still sends AType 1.
        Files.write(modules.toPath(), new String(Files.readAllBytes(modules.toPath()), "UTF-8")
                .replace("\"AType\": 1, \"AUrl\": \"http://127.0.0.1:18080/static/page.html\", \"Nonce\": \"home_1\"",
                        "\"AType\": 11, \"AUrl\": \"\", \"Nonce\": \"home_csj\"").getBytes("UTF-8"));
        // Restarting on the same port points the server at the edited copy. version.json was
        // copied too, so the version request still gets an answer.
        ApiServer.start(18080, data);
        open();
        // home_csj reaching AdList shows the new reply was handled. idle then runs any posted
        // dialog work, and a count still at 1 shows that AType 11 opened no image dialog.
        await(() -> SPStaticUtils.getString("AdList").contains("home_csj"));
        idle();
        assertEquals(1, shown(AdvertisementDialog.class).size());
    }

    @Test
    public void newerVersionShowsNoticeDownloadsAndItsNotificationInstalls() throws Exception {
        // Granted so the download's progress notification, id 1001, can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // VerCode 1.0.1 is newer than the shown v1.0.0. UpgradeType 1 gives a notice that can be
        // cancelled, and its UpgradeDesc becomes the dialog text.
        OtherUtils.setAppConfig("{\"VerCode\":\"1.0.1\",\"UpgradeType\":1,\"UpgradeDesc\":\"修复已知问题\","
                + "\"DownUrl\":\"http://127.0.0.1:18080/static/update.apk\"}");
        // The assertion message prints the real folder. It ends in /Download/ only because setUp
        // marked external storage as mounted.
        assertTrue(AppConfig.FilePath.FILE_FOLDER, AppConfig.FilePath.FILE_FOLDER.endsWith("/Download/"));
        open();
        CheckVersionDialog dialog = shown(CheckVersionDialog.class).get(0);
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.sure).performClick();
        assertFalse(dialog.isShowing());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test takes a content intent on notification 1001 as the sign that the download has
        // finished, then checks the saved file.
        await(() -> shadowOf(nm).getNotification(1001).contentIntent != null);
        File apk = new File(AppConfig.FilePath.FILE_FOLDER, "v1.0.1.apk");
        // Matching the byte length of the served file shows the whole APK was written, under a
        // name built from VerCode: v1.0.1.apk.
        assertEquals(new File("stubs/data/static/update.apk").length(), apk.length());
        PendingIntent tap = shadowOf(nm).getNotification(1001).contentIntent;
        assertTrue(shadowOf(tap).isBroadcastIntent());
        Intent broadcast = shadowOf(tap).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), broadcast.getComponent().getClassName());
        // The receiver is called directly with the saved broadcast intent, because tapping the
        // notification is not simulated.
        new NotificationClickReceiver().onReceive(app, broadcast);
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndNoNewerVersionShowsNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // UpgradeType 2 forces the update: the dialog cannot be cancelled and its cancel button is
        // gone.
        OtherUtils.setAppConfig("{\"VerCode\":\"1.10\",\"UpgradeType\":2,\"DownUrl\":\"http://127.0.0.1:18080/static/update.apk\"}");
        MainActivity a = open();
        CheckVersionDialog dialog = shown(CheckVersionDialog.class).get(0);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        TextView sure = dialog.findViewById(R.id.sure);
        // On a forced update, sure keeps the dialog open and changes its label to the downloading
        // text while the download runs.
        sure.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("下载中…", sure.getText().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(nm).getNotification(1001).contentIntent != null);

        // An equal version (1.0.0) and an older one (0.9.9) must both show nothing, so the total
        // stays at the single forced dialog.
        for (String ver : new String[]{"1.0.0", "0.9.9"}) {
            OtherUtils.setAppConfig("{\"VerCode\":\"" + ver + "\",\"UpgradeType\":2}");
            new CheckVersionDialog(a).checkVersion();
        }
        assertEquals(1, shown(CheckVersionDialog.class).size());
    }

    @Test
    public void receiverInstallsOnlyFilesInsideTheDownloadFolder() throws Exception {
        // a.apk sits inside the download folder and b.apk in its parent, so "../b.apk" points at a
        // real file that must still be refused.
        File folder = new File(AppConfig.FilePath.FILE_FOLDER);
        folder.mkdirs();
        Files.write(new File(folder, "a.apk").toPath(), new byte[]{1});
        Files.write(new File(folder.getParentFile(), "b.apk").toPath(), new byte[]{1});
        for (String name : new String[]{"../b.apk", "missing.apk", "", "a.apk"}) {
            new NotificationClickReceiver().onReceive(app, new Intent().putExtra("FILE_NAME", name));
            // Only "a.apk" may start an install. The missing, empty and parent-relative names
            // start nothing, and the name is the assertion message so a failure shows which input
            // broke it.
            assertEquals(name, name.equals("a.apk"), next() != null);
        }
    }

    @Test
    public void clickCountIsCountedByTheStandIn() throws Exception {
        MainActivity a = open();
        // Nothing in the app calls this; its plain reply would reach requestSuccess's ModuleInfoBean cast.
        new MainPt(a).updateClickCount(101);
        // The server records each reported click per id; polling waits for exactly one hit for id
        // 101.
        await(() -> ApiServer.clickCount(101) == 1);
        assertEquals(1, ApiServer.clickCount(101));
    }
}
