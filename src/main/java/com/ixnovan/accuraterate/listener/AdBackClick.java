/*
 * Callback with a single method, onBack, that takes no arguments.
 */
package com.ixnovan.accuraterate.listener;

public interface AdBackClick {
    void onBack();
}
