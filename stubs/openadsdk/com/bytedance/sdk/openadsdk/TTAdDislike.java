/*
 * Stand-in for the ad service's SDK, which can't be had here: only the members this app calls.
 * A banner renders a plain placeholder; a rewarded video loads, is cached and, when shown, completes.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
