/*
 * Static helpers for tests that wait on background threads while Robolectric's main looper is
 * paused, plus a shadow that turns the app's exit call into a recorded flag.
 */
package com.lejiefu.creditcard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.function.BooleanSupplier;

/** Waits for work on real threads (the stand-in servers) while the paused main looper runs its posts. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 s, running posted main-thread work between
     * checks. It returns quietly on timeout, so callers must still assert the condition
     * themselves.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * AppUtils.exitApp ends the JVM; with {@code @Config(shadows = TestSupport.Exit.class,
     * instrumentedPackages = "com.blankj.utilcode.util")} it only records the exit.
     */
    @Implements(AppUtils.class)
    public static class Exit {
        /**
         * This class never resets the flag.
         */
        public static boolean called;

        @Implementation
        protected static void exitApp() {
            called = true;
        }
    }
}
