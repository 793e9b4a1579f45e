/*
 * Runs SplashActivity's start flow against the local ApiServer: the version request, the address
 * probe, the agreement dialog, the permission request, and routing to MainActivity, H5Activity or
 * the splash ad screens. It also covers SplashAdActivity's countdown, WebViewActivity and
 * H5Activity's back handling. Each test starts from empty preferences with the three permissions
 * granted and the server serving stubs/data. tearDown drains posted work, stops the server and
 * resets RxJavaPlugins, because one test swaps in a TestScheduler. data and launchWith restart the
 * server on a temporary copy with a chosen H5Switch and set of splash ads. next and dialog poll
 * rather than read once, because each screen follows a network reply.
 */
package com.ixnovan.accuraterate.view.activity;

import static com.lejiefu.creditcard.TestSupport.await;
import static com.lejiefu.creditcard.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.frame.config.AppConfig;
import com.lejiefu.creditcard.TestSupport.Exit;
import com.frame.util.GsonUtil;
import com.frame.util.UserUtil;
import com.frame.view.TipDialog;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.view.dialog.AgreementDialog;
import com.ixnovan.accuraterate.webview.H5WebView;
import com.ixnovan.accuraterate.widget.TitleBarLayout;
import com.lejiefu.creditcard.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stubserver.ApiServer;

/** The exchange-rate app's start (splash ads, H5 shell, web page screen) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Exit.class, instrumentedPackages = "com.blankj.utilcode.util")
public class SplashActivityTest {

    /**
     * setUp grants these runtime permissions so most launches skip the request screen; one test
     * denies them to reach utilcode's request activity.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The stub server's page, used both as the H5 URL and as the ad link.
     */
    private static final String PAGE = "http://127.0.0.1:18080/static/page.html";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Utils.init(app);
        SPStaticUtils.clear();
        // The Exit shadow's flag is static and outlives a test, so it is cleared before each one.
        Exit.called = false;
        shadowOf(app).grantPermissions(PERMISSIONS);
        ApiServer.start(18080, new File("stubs/data"));
    }

    @After
    public void tearDown() {
        // Idling first runs any still-posted main-thread work while the server is up.
        idle();
        ApiServer.stop();
        // Removes the scheduler handlers installed in the countdown test so later tests use the
        // normal RxJava schedulers.
        RxJavaPlugins.reset();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The popped intent is kept in a one-slot array because the lambda cannot assign a local.
        // Polling continues until some activity has been started.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private <T extends Dialog> T dialog(Class<T> cls) throws InterruptedException {
        // Waits until the newest dialog has the wanted type, since the splash shows its dialogs
        // after replies arrive.
        await(() -> cls.isInstance(ShadowDialog.getLatestDialog()));
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** stubs/data with H5Switch set and the given splash ads (ModuleType 1) only. */
    private File data(int h5Switch, String splashAds) throws Exception {
        File dir = tmp.newFolder();
        // The replace depends on version.json holding the exact text "H5Switch": 0. With h5Switch
        // 0 the copy is unchanged.
        String version = new String(Files.readAllBytes(new File("stubs/data/version.json").toPath()), StandardCharsets.UTF_8);
        Files.write(new File(dir, "version.json").toPath(),
                version.replace("\"H5Switch\": 0", "\"H5Switch\": " + h5Switch).getBytes(StandardCharsets.UTF_8));
        // Brackets turn splashAds into a JSON array; an empty string gives [], meaning no splash
        // ad.
        Files.write(new File(dir, "modules.json").toPath(), ("[" + splashAds + "]").getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    @Test
    public void j4FirstLaunchAgreesOnceThenOpensHomeWithTheSplashAd() throws Exception {
        SplashActivity splash = launch();
        AgreementDialog agreement = dialog(AgreementDialog.class);
        // By the time the agreement shows, the version reply's Title and the server address are
        // already stored.
        assertEquals("汇率换算", OtherUtils.getVersion().Title);
        assertEquals("http://127.0.0.1:18080/", SPStaticUtils.getString("UrlAddress"));

        Spanned text = (Spanned) ((TextView) agreement.findViewById(R.id.content)).getText();
        // The agreement text carries two clickable spans, user agreement then privacy policy.
        // onClick is given null here, so the spans do not use the view they get.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(null);
            Intent page = next();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            assertEquals("http://privacy.example/yinsi.html?action=accuraterate", page.getStringExtra("url"));
        }

        agreement.findViewById(R.id.sure).performClick();
        // Agreeing stores the flag and then requests the splash ad. Its item travels as JSON in
        // the adInfo extra, here the one with nonce splash_1, and the splash finishes.
        assertTrue(SPStaticUtils.getBoolean("IsShowAgreement"));
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("splash_1", GsonUtil.getBean(home.getStringExtra("adInfo"), ModuleItemBean.class).Nonce);
        assertTrue(splash.isFinishing());

        // A later launch goes straight to the ad request.
        launch();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The second launch shows no new dialog: the latest dialog is still the first agreement.
        assertSame(agreement, ShadowDialog.getLatestDialog());
        assertFalse(Exit.called);
    }

    @Test
    public void deniedPermissionsStillProbeADeadAddressFallsThroughAndNoneAnsweringOpensHome() throws Exception {
        shadowOf(app).denyPermissions(PERMISSIONS);
        // The first address refuses connections on port 1, so the probe must fall through to the
        // second, which becomes AppConfig.getUrl.
        UserUtil.setUrlAddress("http://127.0.0.1:1/,http://127.0.0.1:18080/");
        launch();
        Intent ask = next();
        assertEquals(UtilsTransActivity.class.getName(), ask.getComponent().getClassName());
        // The permission activity is built from the started intent and given a full denial under
        // request code 1. The flow still goes on to the agreement.
        Activity trans = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        trans.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        dialog(AgreementDialog.class);
        assertEquals("http://127.0.0.1:18080/", AppConfig.getUrl());

        shadowOf(app).grantPermissions(PERMISSIONS);
        ApiServer.stop();
        UserUtil.setUrlAddress("http://127.0.0.1:1/");
        // With the server stopped and only the dead address left, nothing answers. The splash
        // still opens MainActivity, with no adInfo.
        SplashActivity splash = launch();
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(home.getStringExtra("adInfo"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedVersionCheckAndDeclinedAgreementBothExit() throws Exception {
        // An empty data folder leaves the version request without data, giving the "暂无版本信息" tip,
        // which can only be confirmed and then exits.
        ApiServer.start(18080, tmp.newFolder());
        launch();
        TipDialog tip = dialog(TipDialog.class);
        assertEquals("暂无版本信息", ((TextView) tip.findViewById(R.id.frame_tip_content)).getText().toString());
        assertEquals(View.GONE, tip.findViewById(R.id.frame_tip_cancel).getVisibility());
        assertFalse(shadowOf(tip).isCancelable());
        tip.findViewById(R.id.frame_tip_sure).performClick();
        assertTrue(Exit.called);

        Exit.called = false;
        ApiServer.start(18080, new File("stubs/data"));
        launch();
        // Declining the agreement exits without storing acceptance and without starting any
        // activity.
        dialog(AgreementDialog.class).findViewById(R.id.cancel).performClick();
        assertTrue(Exit.called);
        assertFalse(SPStaticUtils.getBoolean("IsShowAgreement"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent launchWith(int h5Switch, String splashAds) throws Exception {
        ApiServer.start(18080, data(h5Switch, splashAds));
        launch();
        return next();
    }

    @Test
    public void splashAdRoutesByListAndH5Switch() throws Exception {
        // Pre-accepting skips the agreement, so each launch goes straight to routing by ad list
        // and H5Switch.
        SPStaticUtils.put("IsShowAgreement", true);
        Intent home = launchWith(0, "");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.hasExtra("adInfo"));
        // With H5Switch 1 and no ad, the target is H5Activity with PAGE as its url.
        Intent h5 = launchWith(1, "");
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(PAGE, h5.getStringExtra("url"));

        // An ad under H5Switch 1: the H5 page loads and opens the ad over it.
        h5 = launchWith(1, "{\"ID\":1,\"ModuleType\":1,\"ImgUrl\":\"x.png\",\"AType\":0,\"Nonce\":\"a\"}");
        assertEquals("a", GsonUtil.getBean(h5.getStringExtra("adInfo"), ModuleItemBean.class).Nonce);
        // H5Activity loads PAGE and then starts SplashAdActivity for the adInfo it was handed.
        H5WebView web = Robolectric.buildActivity(H5Activity.class, h5).setup().get().findViewById(R.id.bwebView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(SplashAdActivity.class.getName(), next().getComponent().getClassName());

        h5 = launchWith(1, "{\"ID\":9,\"ModuleType\":1,\"AType\":11,\"Nonce\":\"csj\"}");
        // AType 11 gives adType 2, and 1 is only the getIntExtra fallback. H5Activity then starts
        // SplashAdCsjActivity, which finishes straight away in this environment.
        assertEquals(2, h5.getIntExtra("adType", 1));
        Robolectric.buildActivity(H5Activity.class, h5).setup();
        Intent csj = next();
        assertEquals(SplashAdCsjActivity.class.getName(), csj.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(SplashAdCsjActivity.class, csj).setup().get().isFinishing());
    }

    private SplashAdActivity adScreen(int times) {
        // Times sets the countdown. The ad screen is then built from the intent that openActivity
        // queued on the application.
        SplashAdActivity.openActivity(app, "{\"ImgUrl\":\"http://127.0.0.1:18080/static/placeholder.png\","
                + "\"AType\":1,\"AUrl\":\"" + PAGE + "\",\"Times\":" + times + "}");
        return Robolectric.buildActivity(SplashAdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void j5SplashAdCountsDownSkipsAndOpensItsLink() {
        TestScheduler clock = new TestScheduler();
        // The countdown ticks on the computation scheduler, now a TestScheduler advanced by hand.
        // New-thread work runs inline on the trampoline.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        SplashAdActivity ad = adScreen(5);
        TextView skip = ad.findViewById(R.id.skip);
        assertEquals("5s 进入", skip.getText().toString());
        // One second moves the label from 5s to 4s. Four more seconds end the countdown and finish
        // the screen.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("4s 进入", skip.getText().toString());
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        idle();
        assertTrue(ad.isFinishing());

        ad = adScreen(1);
        // A Times of 1 is shown as a 3-second countdown, and skip finishes the screen at once.
        assertEquals("3s 进入", ((TextView) ad.findViewById(R.id.skip)).getText().toString());
        ad.findViewById(R.id.skip).performClick();
        assertTrue(ad.isFinishing());

        idle();
        ad = adScreen(3);
        // Tapping the image opens WebViewActivity with the ad's AUrl and finishes the ad screen.
        ad.findViewById(R.id.advertisement_img).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void j13WebPageShowsTitleAndUrlAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.openActivity(host, "用户协议", PAGE);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TitleBarLayout bar = page.findViewById(R.id.titlebar);
        // Child 1 of the title bar holds the title text and child 0 is the back control.
        assertEquals("用户协议", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(PAGE, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        bar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void j14H5BackWalksHistoryThenExitsOnASecondBack() {
        H5Activity.openActivity(app, PAGE);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        H5WebView web = h5.findViewById(R.id.bwebView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // Two pushed entries give the WebView a page to go back to. The first back calls goBack
        // once and shows no toast.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory(PAGE + "#next");
        h5.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With no history left, back shows the exit toast, and only the next back reaches Exit.
        h5.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(Exit.called);
        h5.onBackPressed();
        assertTrue(Exit.called);
    }
}
