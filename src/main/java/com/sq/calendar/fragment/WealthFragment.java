/*
 * Shows a direction image chosen from the hl_caishen field of today's LunarBean, held by
 * MainActivity, and behind a "more" button a grid of nine direction strings derived from that
 * bean. Data loads once, the first time the fragment becomes visible through onHiddenChanged,
 * which sets the image and fills mList. onCreateView must have run first, because both steps use
 * the views and the adapter it creates. Tapping "more" shows the text and grid directly when ads
 * are off, or after a reward video ends, errors or fails to load when ads are on.
 */
package com.sq.calendar.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sq.calendar.MyApplication;
import com.sq.calendar.R;
import com.sq.calendar.activity.MainActivity;
import com.sq.calendar.adapter.WealthAdapter;
import com.sq.calendar.bean.LunarBean;

import java.util.ArrayList;

public class WealthFragment extends Fragment implements View.OnClickListener {
    private ImageView mBagua;
    private ImageView mDirection;
    private ImageView mMore;
    private TextView mText;
    private GridView mGv;
    /**
     * Filled only by initData and shared with mWealthAdapter, which reads it directly; after one
     * load it holds nine entries.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private WealthAdapter mWealthAdapter;
    private MainActivity mActivity;
    private LunarBean mLunarBean;
    /**
     * Created on every view creation, but used only when MyApplication.sIsOpen is set.
     */
    private TTAdNative mTTAdNative;

    /**
     * Cleared the first time the fragment is shown so today's data loads only once; a second load
     * would append nine more entries to mList.
     */
    private boolean isFirst = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wealth,container,false);
        mBagua = view.findViewById(R.id.wealth_bagua);
        mDirection = view.findViewById(R.id.wealth_direction);
        mMore = view.findViewById(R.id.wealth_more);
        mText = view.findViewById(R.id.wealth_more_text);
        mGv = view.findViewById(R.id.wealth_gv);
        mActivity = (MainActivity) getActivity();
        mMore.setOnClickListener(this);
        // The adapter is bound to the still-empty list; initData later fills that same list and
        // notifies the adapter.
        mWealthAdapter = new WealthAdapter(getContext(),mList);
        mGv.setAdapter(mWealthAdapter);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        return view;
    }

    /**
     * Maps the bean's hl_caishen value to one of eight images; for example "西南" selects
     * wealth_bagua_sw. Any other value leaves bagua at 0, and the north image is used.
     */
    private void setDirection(){
        String caishen = mLunarBean.getRetdata().getHl_caishen();
        int bagua  = 0;
        switch (caishen){
            case "正南":
                bagua = R.mipmap.wealth_bagua_s;
                break;
            case "正北":
                bagua = R.mipmap.wealth_bagua_n;
                break;
            case "正西": bagua = R.mipmap.wealth_bagua_w;
                break;
            case "正东":
                bagua = R.mipmap.wealth_bagua_e;
                break;
            case "西南":
                bagua = R.mipmap.wealth_bagua_sw;
                break;
            case "西北":
                bagua = R.mipmap.wealth_bagua_nw;
                break;
            case "东北":
                bagua = R.mipmap.wealth_bagua_ne;
                break;
            case "东南":
                bagua = R.mipmap.wealth_bagua_se;
                break;
        }
        if(bagua == 0){
            bagua = R.mipmap.wealth_bagua_n;
        }
        mDirection.setImageResource(bagua);
    }

    /**
     * Appends nine strings in a fixed order: hl_xishen, hl_fushen and hl_caishen as given, then
     * each with 南 and 北 swapped, then each with 东 and 西 swapped.
     */
    private void initData(){
        //对数据进行添加
        LunarBean.Retdata retdata = mLunarBean.getRetdata();
        mList.add(retdata.getHl_xishen());
        mList.add(retdata.getHl_fushen());
        mList.add(retdata.getHl_caishen());
        // Only one direction of swap applies: if the text contains 南, every 南 becomes 北; otherwise
        // every 北 becomes 南. Example: "东南" gives "东北" here and "西南" in the east-west rows below,
        // while "正东" is unchanged by this line.
        mList.add(retdata.getHl_xishen().contains("南")? retdata.getHl_xishen().replace("南","北"): retdata.getHl_xishen().replace("北","南"));
        mList.add(retdata.getHl_fushen().contains("南")? retdata.getHl_fushen().replace("南","北"): retdata.getHl_fushen().replace("北","南"));
        mList.add(retdata.getHl_caishen().contains("南")? retdata.getHl_caishen().replace("南","北"): retdata.getHl_caishen().replace("北","南"));
        mList.add(retdata.getHl_xishen().contains("东")? retdata.getHl_xishen().replace("东","西"): retdata.getHl_xishen().replace("西","东"));
        mList.add(retdata.getHl_fushen().contains("东")? retdata.getHl_fushen().replace("东","西"): retdata.getHl_fushen().replace("西","东"));
        mList.add(retdata.getHl_caishen().contains("东")? retdata.getHl_caishen().replace("东","西"): retdata.getHl_caishen().replace("西","东"));
        // Needed because the list was changed in place behind the adapter.
        mWealthAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.wealth_more){
            // With ads off the text and grid are shown at once; with ads on they appear only from
            // the video callbacks.
            if (MyApplication.sIsOpen) {
                showVideoAd();
            } else {
                mText.setVisibility(View.VISIBLE);
                mGv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads one reward video and shows it once cached. A load error, completion and a playback
     * error all show the text and grid, while a skip only shows a toast.
     */
    private void showVideoAd() {
        Toast.makeText(getContext(), "观看视频完成查询", Toast.LENGTH_SHORT).show();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID") //广告位id
                .setAdCount(1) //加载广告数量
                .setExpressViewAcceptedSize(300, 400)
                .setImageAcceptedSize(400, 600)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            TTRewardVideoAd mttRewardVideoAd;
            private boolean mIsLoaded = false;
            @Override
            public void onError(int code, String message) {
                Log.e("error", "load error : " + code + ", " + message);
                // A failed load still shows the details.
                mText.setVisibility(View.VISIBLE);
                mGv.setVisibility(View.VISIBLE);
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
                // Kept so that onRewardVideoCached can show it on the UI thread.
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
                        mText.setVisibility(View.VISIBLE);
                        mGv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onVideoError() {
                        mText.setVisibility(View.VISIBLE);
                        mGv.setVisibility(View.VISIBLE);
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
                        // Skipping leaves the text and grid as they were, so the user has to tap
                        // "more" again.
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
                        Toast.makeText(getContext(), "下载暂停，点击继续", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible for the first time; later show and hide
        // changes do nothing here.
        if(!hidden && isFirst){
            // Cleared before the null check, so if today's bean is null at this point, the data is
            // not loaded on a later show.
            isFirst = !isFirst;
            //判断是否有数据
            mLunarBean = ((MainActivity) getActivity()).getToday();
            if(mLunarBean != null){
                setDirection();
                initData();
            }
        }
    }
}
