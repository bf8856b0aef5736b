/*
 * Stand-in for the ad service's SDK, which can't be had here: only the members this app calls.
 * A banner renders a plain placeholder; a rewarded video loads, is cached and, when shown, completes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    /** Loads one banner, whatever count the slot asks for. */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext)));
    }

    /** Loads and caches on the main thread's next turn, as a request that comes back later. */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }
}
