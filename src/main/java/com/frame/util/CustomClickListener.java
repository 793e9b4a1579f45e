/*
 * Click listener that debounces each instance separately.
 */
package com.frame.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onSingleClick unless it comes within 500 ms of the last one.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starts at -500 so the first click passes even when elapsedRealtime is below 500, as happens
     * just after boot.
     */
    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks don't move the window: clicks at 1000, 1300 and 1600 ms pass, drop and
        // pass.
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
