/*
 * Drives the whole app headlessly. main hands its arguments to the single JUnit test through a
 * system property. The test copies the gate configuration and may edit it, starts two local HTTP
 * servers, and launches the launcher activity. A polling loop advances the paused main looper in
 * 100 ms steps and calls step. step stacks newly started activities, grants permission requests,
 * and closes finishing activities. Once the app has been quiet for a second, it prints the top
 * screen and showing dialogs and taps one remaining text. The seen set stops anything from being
 * reported twice.
 */
package com.lejiefu.creditcard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.stream.Stream;

import stubserver.ApiServer;
import stubserver.ConfigServer;

/**
 * Host driver (scripts/start.sh; surefire leaves it out by name): runs the app from the manifest's launcher with the
 * server stand-ins, opens each activity the app starts, grants each permission asked, taps each given text once when
 * it shows, and prints screens, dialogs and toasts until nothing new comes for 3 s.
 * Arguments: launchAllowTx for the gate (on a temp copy of stubs/data/gate), then the texts to tap, first listed first
 * (default 同意 以后再说 取消).
 */
@RunWith(RobolectricTestRunner.class)
public class HostDriver {

    /**
     * The set holds screens as text, dialogs, toasts and permission requests already handled; add
     * returning false marks a repeat.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the open activities, most recent first; peek gives the foreground one.
     */
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private final Set<Object> seen = new HashSet<>();

    public static void main(String[] args) {
        // The arguments are joined with newlines because a system property holds a single string;
        // run splits them back.
        System.setProperty("driver.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(HostDriver.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code is 0 only when the test passed, and failure traces are printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // With no arguments the property is empty and splits into one empty string, so args always
        // has a first element and the digit check below is simply false.
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("driver.args", "").split("\n")));
        Path data = Paths.get("stubs/data/gate"), gate = Files.createTempDirectory("gate");
        // Every path under stubs/data/gate is copied into a fresh temp directory, so the edit
        // below never touches the source file. walk lists a directory before its children, so each
        // directory exists before files are copied into it.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, gate.resolve(data.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // A first argument made only of digits replaces the number after "launchAllowTx": in the
        // copy. For example, 5 turns "launchAllowTx": 0 into "launchAllowTx": 5, and group 1 keeps
        // the original spacing.
        if (args.get(0).matches("\\d+")) {
            String conf = new String(Files.readAllBytes(gate.resolve("gate.json")), UTF_8);
            Files.write(gate.resolve("gate.json"), conf.replaceAll("(\"launchAllowTx\": *)\\d+", "$1" + args.get(0)).getBytes(UTF_8));
        }
        // The taps list must be mutable because step removes each text once tapped; subList is
        // backed by the ArrayList args, so removals go through to it.
        List<String> taps = args.size() > 1 ? args.subList(1, args.size()) : new ArrayList<>(Arrays.asList("同意", "以后再说", "取消"));
        ConfigServer.start(18081, gate.toFile());
        ApiServer.start(18080, new File("stubs/data"));
        // Android binds AndPermission's bridge service (the library's, in the manifest); Robolectric is handed it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(new Intent()));
        try {
            // The launcher intent for this package opens the first activity on the stack.
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // quiet holds the time of the last new event; any event restarts the 3 s window, and
            // settled becomes true after 1 s without one.
            for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 3000; ) {
                // The real sleep lets the server threads answer. The looper clock is then advanced
                // by the same 100 ms, so delayed posts also run.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (step(taps, System.currentTimeMillis() - quiet > 1000)) {
                    quiet = System.currentTimeMillis();
                }
            }
            System.out.println("== nothing new for 3 s: end");
        } finally {
            // The servers are stopped in finally, even when the run throws.
            ApiServer.stop();
            ConfigServer.stop();
        }
    }

    /** True when something new came: a screen, a permission request, a toast, a tap. */
    private boolean step(List<String> taps, boolean settled) throws Exception {
        boolean news = false;
        // Drains every started intent, including ones started while an earlier activity in the
        // same drain is being set up.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; news = true) {
            open(next);
        }
        for (ActivityController<?> c : stack) {
            PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
            // Each request object is handled once; seen keeps it from being granted again on later
            // steps.
            if (r != null && seen.add(r)) {
                System.out.println("permission asked, granted: " + String.join(", ", r.requestedPermissions));
                shadowOf(app).grantPermissions(r.requestedPermissions);
                // The zero-filled results array answers every permission as granted, because
                // PackageManager.PERMISSION_GRANTED is 0.
                c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                news = true;
            }
        }
        if (ShadowToast.getLatestToast() != null && seen.add(ShadowToast.getLatestToast())) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            news = true;
        }
        // The loop iterates over a copy because finished controllers are removed from stack inside
        // it.
        for (ActivityController<?> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                boolean top = c == stack.peek();
                (top ? c.pause() : c).stop().destroy();
                stack.remove(c);
                System.out.println("closed " + c.get().getClass().getName());
                // The activity beneath becomes the foreground and is resumed.
                if (top && !stack.isEmpty()) {
                    stack.peek().resume();
                }
                news = true;
            }
        }
        // Screens are read and tapped only when this step found nothing else and the app has been
        // quiet for over a second, so taps land on a settled screen.
        if (stack.isEmpty() || news || !settled) {
            return news;
        }
        Activity top = stack.peek().get();
        View window = top.getWindow().getDecorView();
        String screen = "screen " + top.getClass().getName() + ":" + texts(window);
        if (seen.add(screen)) {
            System.out.println(screen);
        }
        // For each showing dialog, window is switched to that dialog, so taps search the last
        // showing dialog rather than the activity behind it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                window = d.getWindow().getDecorView();
                if (seen.add(d)) {
                    System.out.println("dialog " + d.getClass().getName() + ":" + texts(window));
                }
            }
        }
        List<View> views = views(window, new ArrayList<>());
        // Texts are tried in list order. The first match is removed from taps and clicked, and at
        // most one tap happens per step.
        for (String tap : taps) {
            for (View v : views) {
                if (v instanceof TextView && tap.contentEquals(((TextView) v).getText())) {
                    System.out.println("tap: " + taps.remove(taps.indexOf(tap)));
                    // The loop climbs to the nearest ancestor that has a click listener, since the
                    // text may sit inside a clickable row.
                    while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    v.performClick();
                    // Returning true counts the tap as news, which restarts the quiet window.
                    return true;
                }
            }
        }
        return false;
    }

    private void open(Intent intent) throws Exception {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // the system's permission screen: answered in step()
        }
        // An intent that no activity of this app resolves, such as a browser or dialer request, is
        // only printed.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("to the system: " + intent + " " + intent.getData());
            return;
        }
        // The current foreground activity is paused before the new one covers it.
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        System.out.println("== start " + info.activityInfo.name);
        // setup takes the new activity through create, start and resume, and its controller goes
        // on top of the stack.
        stack.push(Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup());
    }

    /** The visible texts, and each web page's address with the title its server gives. */
    private static String texts(View window) {
        StringBuilder out = new StringBuilder();
        for (View v : views(window, new ArrayList<>())) {
            if (v instanceof TextView) {
                out.append("\n  ").append(((TextView) v).getText());
            } else {
                String url = shadowOf((WebView) v).getLastLoadedUrl();
                // The page at the last loaded URL is fetched, and the text after <title> up to the
                // next < is kept. A null URL or a failed fetch lands in the catch and prints not
                // reachable.
                try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
                    out.append("\n  [web page ").append(url).append(' ').append(page.findWithinHorizon("(?<=<title>)[^<]*", 0)).append(']');
                } catch (Exception e) {
                    out.append("\n  [web page ").append(url).append(", not reachable]");
                }
            }
        }
        return out.toString();
    }

    /**
     * Collects views depth first, in child order. A shown TextView with text, or any shown
     * WebView, is taken whole, and a WebView's own children are never visited. Other ViewGroups
     * are searched; isShown also requires every ancestor to be visible, so views inside hidden
     * groups are left out.
     */
    private static List<View> views(View v, List<View> out) {
        if (v.isShown() && (v instanceof WebView || v instanceof TextView && ((TextView) v).getText().length() > 0)) {
            out.add(v);
        } else if (v instanceof ViewGroup && !(v instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
