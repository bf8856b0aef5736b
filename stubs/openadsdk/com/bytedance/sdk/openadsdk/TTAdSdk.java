/*
 * Stand-in for the ad service's SDK, which can't be had here: only the members this app calls.
 * A banner renders a plain placeholder; a rewarded video loads, is cached and, when shown, completes.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
