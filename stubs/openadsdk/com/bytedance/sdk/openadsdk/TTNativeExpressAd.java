/*
 * Stand-in for the ad service's SDK, which can't be had here: only the members this app calls.
 * A banner renders a plain placeholder; a rewarded video loads, is cached and, when shown, completes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context mContext;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context) {
        mContext = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** Never 4: the placeholder is no download ad. */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The placeholder banner: the word 广告 on a solid colour. */
    public void render() {
        TextView view = new TextView(mContext);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF4E342E);
        view.setBackgroundColor(0xFFFFE082);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        mListener.onRenderSuccess(view, 0, 0);
        mListener.onAdShow(view, getInteractionType());
    }
}
