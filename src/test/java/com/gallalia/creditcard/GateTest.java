/*
 * Drives the start gate MainActivity under Robolectric against ConfigServer on port 18081, which
 * serves gate.json and an upgrade file from a temporary folder. Each test writes a reply through
 * gate(), launches the gate, waits until it finishes or shows a dialog, and then reads the started
 * intents in order through next(). AndPermission prompts are answered by answerPermission, which
 * builds the bridge screen from the intent AndPermission started. The bridge service binding is
 * handed to Robolectric before each test, and the server is stopped after it.
 */
package com.gallalia.creditcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnovan.accuraterate.view.activity.SplashActivity;
import com.lejiefu.creditcard.TestSupport;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.ConfigServer;

/** The start gate, its update and the credit-card web page, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The temporary folder ConfigServer serves; gate() rewrites its gate.json before every launch.
     */
    private File data;

    @Before
    public void startServer() throws Exception {
        data = tmp.newFolder("gate");
        new File(data, "files").mkdir();
        // A 100,000-byte file of zeros is the upgrade download; the install test checks that the
        // saved copy has exactly this length.
        Files.write(new File(data, "files/u.apk").toPath(), new byte[100_000]);
        ConfigServer.start(18081, data);
        // Android binds AndPermission's bridge service; Robolectric needs to be handed it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(new Intent()));
    }

    @After
    public void stopServer() {
        ConfigServer.stop();
    }

    /** launchAllowTx 0 → the exchange-rate app; else an update for this older app (1.0.0) → the dialog; else the web page; no reply → the exchange-rate app. */
    @Test
    public void gateRoutesByTheConfigReply() throws Exception {
        MainActivity gate = gate(0, 2, "9.0");
        // launchAllowTx 0 sends the gate to SplashActivity and closes it, whatever the upgrade
        // fields say.
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(gate.isFinishing());

        gate = gate(1, 2, "9.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the offered version with a V prefix and the text under the en key of
        // upgradeDesc.
        assertEquals("V9.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.text_update_info)).getText().toString());
        assertFalse(gate.isFinishing());
        // While the dialog waits, nothing has been started, so next() is null.
        assertNull(next());

        // An offered version equal to the installed 1.0.0 is no update, so the gate goes straight
        // to the web page and passes oneClickLogin 1 on as the oneClick extra.
        gate = gate(1, 2, "1.0.0");
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("oneClick", 0));
        assertTrue(gate.isFinishing());

        // With no server reply the gate falls back to SplashActivity, even though gate.json would
        // allow the web page.
        ConfigServer.stop();
        gate = gate(1, 2, "1.0.0");
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    /** Update → storage permission granted → the file downloads and is installed through the FileProvider. */
    @Test
    public void updateDownloadsAndInstallsThroughFileProvider() throws Exception {
        gate(1, 2, "9.0");
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_sure).performClick();
        // The download requests two permissions; granting both lets it proceed.
        assertEquals(2, answerPermission(true).length);
        // The download finishes off the main thread, so the test polls until the install intent
        // has been started.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // The saved file is named from the installed version 1.0.0, not the offered 9.0, and is
        // exposed through the app's FileProvider under files/.
        assertEquals("content://com.lejiefu.creditcard.fileprovider/files/1.0.0ykt.apk", uri.toString());
        // Same length as u.apk, so the whole body was written into the app's files directory.
        assertEquals(100_000, new File(app.getFilesDir(), "1.0.0ykt.apk").length());
        assertEquals("下载成功，正在安装", ShadowToast.getTextOfLatestToast());
    }

    /** Cancel and a refused storage permission: type 1 goes on to the web page, other types close the gate. */
    @Test
    public void cancelOrRefusalOpensTheWebPageOnlyForTypeOne() throws Exception {
        // Four cases: types 1 and 2, each with a cancel and with a refused permission.
        for (int type : new int[]{1, 2}) {
            for (boolean refuse : new boolean[]{false, true}) {
                MainActivity gate = gate(1, type, "9.0");
                ShadowDialog.getLatestDialog().findViewById(refuse ? R.id.layout_sure : R.id.layout_cancel).performClick();
                if (refuse) {
                    answerPermission(false);
                }
                // Cancel and refusal both end through a callback, so the test waits for the gate
                // to finish before reading what it started.
                TestSupport.await(gate::isFinishing);
                Intent web = next();
                assertTrue(gate.isFinishing());
                // The message names the case, for example 2 true; type 2 must start nothing, so
                // next() is null there.
                assertEquals(type + " " + refuse, type == 1 ? WebViewActivity.class.getName() : null,
                        web == null ? null : web.getComponent().getClassName());
            }
        }
        // Neither cancel nor refusal saves an upgrade file.
        assertFalse(new File(app.getFilesDir(), "1.0.0ykt.apk").exists());
    }

    /** The page from the setting; oneClick 1: TipDialog asks phone state, and closing it opens the auth page (unavailable). */
    @Test
    public void webPageOffersOneKeyLogin() throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("oneClick", 1)).setup().get();
        // The page address comes from the web_page_url string resource.
        assertEquals(app.getString(R.string.web_page_url), shadowOf((WebView) web.findViewById(R.id.credit_web_view)).getLastLoadedUrl());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        tip.findViewById(R.id.text_sure).performClick();
        // Confirming the tip asks for phone state alone, and the tip stays open after the grant.
        assertArrayEquals(new String[]{"android.permission.READ_PHONE_STATE"}, answerPermission(true));
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.text_cancle).performClick();
        // Closing the tip leads to the auth page, which reports by toast that one-key login cannot
        // be used here.
        TestSupport.idle();
        assertFalse(tip.isShowing());
        assertEquals("一键登录不可用", ShadowToast.getTextOfLatestToast());

        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("oneClick", 0)).setup();
        // With oneClick 0 no dialog is created, so the latest dialog is still the same object.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /**
     * Writes gate.json with the given launch and upgrade fields, launches MainActivity and waits
     * until it either finishes or shows a dialog newer than the one seen before; oneClickLogin is
     * always 1 and the download always files/u.apk.
     */
    private MainActivity gate(int launchAllowTx, int upgradeType, String upgradeVersion) throws Exception {
        Files.write(new File(data, "gate.json").toPath(), String.format("{\"launchAllowTx\":%d,\"oneClickLogin\":1,"
                + "\"upgradeType\":%d,\"upgradeVersion\":\"%s\",\"upgradeDesc\":{\"en\":\"Fixes\"},\"upgradeFile\":\"files/u.apk\"}",
                launchAllowTx, upgradeType, upgradeVersion).getBytes(StandardCharsets.UTF_8));
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity gate = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Compared by identity, because a dialog from an earlier launch in the same test would
        // otherwise end the wait at once.
        TestSupport.await(() -> gate.isFinishing() || ShadowDialog.getLatestDialog() != before);
        return gate;
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so successive calls walk
     * the started activities in order and give null once none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Plays the system's part: opens the bridge screen AndPermission starts and answers its request. */
    private String[] answerPermission(boolean grant) throws Exception {
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The intent AndPermission started is consumed here to build its bridge screen.
        Activity bridge = Robolectric.buildActivity(BridgeActivity.class, next()).setup().get();
        PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // An empty result array is passed; the grant state comes from the application, which the
        // recheck below reads.
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        // Drops one more started intent, so later next() calls see only what the app itself
        // starts.
        next();
        // AndPermission checks again behind its wait dialog, then calls back.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("WaitDialog")
                && !ShadowDialog.getLatestDialog().isShowing());
        return request.requestedPermissions;
    }
}
