/*
 * Shows five grids of activity labels; tapping one asks the hosting MainActivity for matching
 * dates and opens DateAcitivity with them. All five grids share one click listener, which reads
 * the toggle's checked state and passes it both to the lookup and to the next screen. When
 * MyApplication.sIsOpen is set, four banner containers are filled with express ads, and from the
 * third tap on most taps first play a reward video whose completion or failure triggers the
 * navigation. Otherwise the containers are hidden and every tap that finds results navigates at
 * once.
 */
package com.sq.calendar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sq.calendar.MyApplication;
import com.sq.calendar.R;
import com.sq.calendar.activity.DateAcitivity;
import com.sq.calendar.activity.MainActivity;
import com.sq.calendar.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SelectFragment extends Fragment {

    /**
     * Its checked state is read at each tap, chooses which list MainActivity.getList returns, and
     * is forwarded as the "yi" extra.
     */
    private AppCompatToggleButton mToggle;
    private GridView mHot;
    private GridView mBusiness;
    private GridView mLife;
    private GridView mBuild;
    private GridView mSacrifice;
    /**
     * Used only for the four banner loads; it is created only when ads are on, so it stays null
     * otherwise.
     */
    private TTAdNative mTTBannerAdNative;
    /**
     * Label sets for the five grids. A tapped label is passed unchanged as the lookup key and as
     * the "name" extra, and some labels appear in more than one set, such as 嫁娶 in this set and
     * the next.
     */
    private static final String[] HOTARRAY = {"嫁娶","求医","纳财","出行","求嗣","开张","服药","安葬"};
    private static final String[] LIFEYIARRAY = {"嫁娶","求医","造床","出行","冠笄","纳婿","作灶","旅游","领证","赴任","栽种","行舟","搬家","送礼","移徙","结婚"};
    private static final String[] BUSINESSARRAY = {"开张","开仓","订盟","纳财","开业","开市","立券","打官司"};
    private static final String[] BUILDARRAY = {"安门","装修","筑堤","置产","动土","开工","上梁","修造"};
    private static final String[] SACRIFICEARRAY = {"求嗣","破土","祈福","祭祀","求财","安葬","启钻","行丧"};


    private FrameLayout mContainer1;
    private FrameLayout mContainer2;
    private FrameLayout mContainer3;
    private FrameLayout mContainer4;
    /**
     * A separate ad handle for reward videos. Like the banner handle it exists only when ads are
     * on, and showVideoAd is reached only under that same flag.
     */
    private TTAdNative mTTAdNative;

    /**
     * Counts every tap, including taps that found no data. While it is 0 or 1 the tap navigates
     * directly, so the first two taps never show a video.
     */
    private int mClickTimes = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select,container,false);
        mToggle = view.findViewById(R.id.select_toggle);
        mHot = view.findViewById(R.id.select_gv_hot);
        mBusiness = view.findViewById(R.id.select_gv_business);
        mLife = view.findViewById(R.id.select_gv_life);
        mBuild = view.findViewById(R.id.select_gv_build);
        mSacrifice = view.findViewById(R.id.select_gv_sacrifice);
        // Each grid gets its own adapter over one fixed array, so getItemAtPosition in the click
        // listener returns a label from that array.
        SelectAdapter hotAdapter = new SelectAdapter(getContext(),HOTARRAY);
        SelectAdapter busiAdapter = new SelectAdapter(getContext(),BUSINESSARRAY);
        SelectAdapter lifAdapter  = new SelectAdapter(getContext(),LIFEYIARRAY);
        SelectAdapter builAdapter = new SelectAdapter(getContext(),BUILDARRAY);
        SelectAdapter sacriAdapter = new SelectAdapter(getContext(),SACRIFICEARRAY);
        mHot.setAdapter(hotAdapter);
        mBusiness.setAdapter(busiAdapter);
        mLife.setAdapter(lifAdapter);
        mBuild.setAdapter(builAdapter);
        mSacrifice.setAdapter(sacriAdapter);

        // One listener instance serves all five grids; it needs no per-grid state because the
        // label comes from the AdapterView that was clicked.
        SelectOnItemClick onItemClick = new SelectOnItemClick();
        mHot.setOnItemClickListener(onItemClick);
        mBusiness.setOnItemClickListener(onItemClick);
        mLife.setOnItemClickListener(onItemClick);
        mBuild.setOnItemClickListener(onItemClick);
        mSacrifice.setOnItemClickListener(onItemClick);

        mContainer1 = view.findViewById(R.id.select_container1);
        mContainer2 = view.findViewById(R.id.select_container2);
        mContainer3 = view.findViewById(R.id.select_container3);
        mContainer4 = view.findViewById(R.id.select_container4);

        // The flag decides both whether the ad handles exist and whether the containers take
        // space; when it is false no handle is created and the containers are collapsed with GONE.
        if (MyApplication.sIsOpen) {
            mTTBannerAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());

            // Each call clears its container and starts an asynchronous load; the containers are
            // made visible right away, before any ad has rendered.
            loadExpressAd("YOUR_BANNER_CODE_ID_1", 600, 300, mContainer1);
            loadExpressAd("YOUR_BANNER_CODE_ID_2", 600, 300, mContainer2);
            loadExpressAd("YOUR_BANNER_CODE_ID_3", 600, 300, mContainer3);
            loadExpressAd("YOUR_BANNER_CODE_ID_4", 600, 300, mContainer4);
            mContainer1.setVisibility(View.VISIBLE);
            mContainer2.setVisibility(View.VISIBLE);
            mContainer3.setVisibility(View.VISIBLE);
            mContainer4.setVisibility(View.VISIBLE);
        } else {
            mContainer1.setVisibility(View.GONE);
            mContainer2.setVisibility(View.GONE);
            mContainer3.setVisibility(View.GONE);
            mContainer4.setVisibility(View.GONE);
        }

        return view;
    }

    public class SelectOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = (String) parent.getItemAtPosition(position);
            // The cast assumes the fragment is hosted by MainActivity; the list that getList
            // returns drives the branch below.
            MainActivity activity = (MainActivity) getActivity();
            //根据点击按钮进行数据查询
            ArrayList<String> data = activity.getList(mToggle.isChecked(), name);
            // A null or empty list only shows a toast, yet the counter below still advances.
            if(data != null && data.size() != 0){
                //跳转到新的界面
                if (MyApplication.sIsOpen) {
                    // Example: taps made while mClickTimes is 0 or 1 navigate directly; from 2 on,
                    // needShowAd decides, so about four in five later taps go through a video
                    // first.
                    if (mClickTimes < 2) {
                        jumpToNextActivity(name, data);
                    } else {
                        if (needShowAd()) {
                            showVideoAd(name, data);
                        } else {
                            jumpToNextActivity(name, data);
                        }
                    }
                } else {
                    jumpToNextActivity(name, data);
                }
            }else{
                Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
            // Incremented after the decision, so the value tested above is the number of earlier
            // taps.
            mClickTimes++;
        }
    }

    /**
     * Starts DateAcitivity with the found list under "data", today's bean from MainActivity under
     * "today", the toggle state under "yi" and the label under "name". It is called directly from
     * the listener and also from the video callbacks.
     */
    private void jumpToNextActivity(String name, ArrayList<String> data) {
        // The video's callbacks can come after the user left the screen: then nothing opens.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), DateAcitivity.class);
        //保存数据的链表
        intent.putStringArrayListExtra("data",data);
        Bundle bundle = new Bundle();
        bundle.putSerializable("today", ((MainActivity)getActivity()).getToday());
        intent.putExtras(bundle);
        intent.putExtra("yi",mToggle.isChecked());
        intent.putExtra("name",name);
        startActivity(intent);
    }

    /**
     * Draws 0 to 9 and returns true for 0 through 7, so a video is wanted in 8 of 10 draws; a
     * result of 8 or 9 returns false and the tap navigates without a video.
     */
    private boolean needShowAd() {
        int result = (new Random()).nextInt(10);
        if (result >= 8) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests up to three banner ads of the given accepted size for one slot and uses only the
     * first; its view is added later by the render callback set in bindBannerAdListener.
     */
    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight, final FrameLayout frameLayout) {
        // Clearing first keeps a repeated load from leaving an older ad next to the new one.
        frameLayout.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id 600*300
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        mTTBannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("error", "load error : " + code + ", " + message);
                // On failure the container is left empty, but its visibility stays as onCreateView
                // set it.
                frameLayout.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list means there is nothing to show, and the container stays as
                // it was cleared.
                if (ads == null || ads.size() == 0){
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setSlideIntervalTime(1000);
                // Listeners are bound before render(), because the rendered view is attached only
                // in onRenderSuccess.
                bindBannerAdListener(ad, frameLayout);
                ad.render();
                Log.i("test", "Load Success");
            }
        });
    }

    /**
     * Attaches the render listener, the dislike callback and, for download ads, a download
     * listener to one banner; the rendered view replaces whatever the container held.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad, final FrameLayout frameLayout) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + code + "..." + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removing first makes the container hold exactly one rendered banner view.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
            }
        });
        //使用默认个性化模板中默认dislike弹出样式
        bindBannerDislike(ad, false, frameLayout);
        // 4: download-type ad
        if (ad.getInteractionType() != 4) {
            return;
        }
        // The flag limits the downloading toast to once per ad, even though progress callbacks
        // repeat.
        ad.setDownloadListener(new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Toast.makeText(getContext(), "下载应用中", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Toast.makeText(getContext(), "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onIdle() {
            }
        });
    }

    /**
     * Registers the dislike popup against the current activity; choosing a reason removes the
     * banner and collapses its container so it no longer takes space.
     */
    private void bindBannerDislike(TTNativeExpressAd ad, boolean customStyle, final FrameLayout frameLayout) {
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value) {
                Log.i("onSelected", "点击" + value);
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * Shows a toast, then loads one reward video and shows it once cached. Completion, a playback
     * error or a load error each lead to jumpToNextActivity, while a skip only shows a toast and
     * opens nothing.
     */
    private void showVideoAd(final String name, final ArrayList<String> data) {
        Toast.makeText(getContext(), "观看视频完成查询", Toast.LENGTH_SHORT).show();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID") //广告位id
                .setAdCount(1) //加载广告数量
                .setExpressViewAcceptedSize(300, 400)
                .setImageAcceptedSize(400, 600)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Set in onRewardVideoAdLoad and read in onRewardVideoCached; the two callbacks share
            // it through this listener instance.
            TTRewardVideoAd mttRewardVideoAd;
            private boolean mIsLoaded = false;
            @Override
            public void onError(int code, String message) {
                Log.e("error", "load error : " + code + ", " + message);
                // A failed load does not block the query: the user goes straight to the results.
                jumpToNextActivity(name, data);
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                // Shows the ad stored by onRewardVideoAdLoad, so that callback has to come before
                // this one. A user who left the screen while it loaded gets no video.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttRewardVideoAd.showRewardVideoAd(activity);
                    }
                });
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mIsLoaded = false;
                // Stored so that onRewardVideoCached can show it.
                mttRewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        // Finishing the video is what opens the results screen.
                        jumpToNextActivity(name, data);
                    }

                    @Override
                    public void onVideoError() {
                        // Playback errors also lead to the results screen.
                        jumpToNextActivity(name, data);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        String s = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e("onRewardVerify", "Callback --> " + s);
                    }


                    @Override
                    public void onSkippedVideo() {
                        // A skipped video shows this toast and does not navigate, so the user must
                        // tap the label again.
                        Toast.makeText(getContext(), "跳过视频，无法查询", Toast.LENGTH_SHORT).show();
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(getContext(), "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }
    /**
     * Drops the reward-video handle reference before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
        super.onDestroy();
    }
}
