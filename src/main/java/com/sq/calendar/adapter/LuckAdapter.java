/*
 * Feeds a five-row RecyclerView from one XzBean and places banner and reward-video ads from the ad
 * SDK into each row. Rows 0 and 1 show daily scores as progress bars and a circular gauge. Rows 2,
 * 3 and 4 show weekly, monthly and yearly text with the gauges hidden. ViewHolder is an inner
 * class, so its click handler and ad loading share the adapter's Activity and its two ad loaders.
 * When MyApplication.sIsOpen is true, each new holder requests a banner, and the "more" button
 * plays a reward video before revealing the hidden detail layouts; otherwise the button reveals
 * them at once. The bean is stored by setXzBean and read on every bind, and until it is set,
 * binding leaves rows as inflated.
 */
package com.sq.calendar.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sq.calendar.MyApplication;
import com.sq.calendar.R;
import com.sq.calendar.bean.XzBean;
import com.sq.calendar.view.CircleBarView;

import java.util.List;

public class LuckAdapter extends RecyclerView.Adapter<LuckAdapter.ViewHolder> {
	/**
	 * Kept as an Activity rather than a plain Context because runOnUiThread, showRewardVideoAd and
	 * the dislike dialog all take the Activity.
	 */
	private Activity mContext;
	/**
	 * Null until setXzBean is called; onBindViewHolder checks it before touching any data.
	 */
	private XzBean mXzBean;

	/**
	 * Loader used only by loadExpressAd for the banner shown in each row's container.
	 */
	private TTAdNative mTTBannerAdNative;
	/**
	 * Separate loader used only by showVideoAd for reward videos, so the two requests do not share
	 * a loader.
	 */
	private TTAdNative mTTAdNative;

	public LuckAdapter(Activity activity) {
		this.mContext = activity;
		mTTBannerAdNative =TTAdSdk.getAdManager().createAdNative(mContext);
		mTTAdNative =TTAdSdk.getAdManager().createAdNative(mContext);
	}

	@Override
	public LuckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with attachToRoot false keeps the layout params of item_luck, while
		// RecyclerView attaches the row itself.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_luck, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(LuckAdapter.ViewHolder holder, int position) {
		Log.i("tag",""+position);
		// With no data, the row keeps whatever the layout or a previous bind left in it. Setting
		// the bean later has no effect until the rows are bound again.
		if (mXzBean == null) {//如果请求没有成功
			return;
		}
		Log.i("tag",""+position);

		//请求成功
		XzBean.Retdata retdata = mXzBean.getRetdata();
		// A recycled holder may have been bound to a row that hid some of these views. Each bind
		// shows them again, and the row below hides what it does not use.
		for (View view : new View[]{holder.mCirclePb, holder.mPbNumber, holder.mJi, holder.mFortune, holder.mHealth,
				holder.mLove, holder.mWork, holder.mHealthIv, holder.mFortuneDesc, holder.mHealthDesc,
				holder.mLoveDesc, holder.mWorkDesc}) {
			view.setVisibility(View.VISIBLE);
		}
		// Position decides the data source: 0 is today, 1 is tomorrow, 2 is week, 3 is month, and
		// anything higher falls to year.
		if (position == 0) {

			XzBean.Xz_today xz_today = retdata.getXz_today();
			String xz_presummary = xz_today.getXz_presummary();
			// The headline is the text before the first full-width comma, so the summary must
			// contain one. Without it, indexOf returns -1 and substring(0, -1) throws
			// StringIndexOutOfBoundsException.
			holder.mLuckDesc.setText(xz_presummary.substring(0, xz_presummary.indexOf("，")));
			holder.mLuckDetail.setText(xz_presummary);

			holder.mColor.setText("幸运颜色："+xz_today.getXz_color());
			holder.mNumber.setText("幸运数字："+xz_today.getXz_number());
			holder.mFood.setText("幸运星座："+xz_today.getXz_star());

			// Daily rows show the bar and numeric rank. The text description is made INVISIBLE
			// rather than GONE, so it still holds its space in the layout.
			holder.mFortunePb.setVisibility(View.VISIBLE);
			holder.mFortuneRank.setVisibility(View.VISIBLE);
			// Scores arrive as strings and are scaled by 100 and truncated, so "0.75" becomes
			// progress 75. A non-numeric string throws NumberFormatException.
			holder.mFortunePb.setProgress((int) (100 * Float.parseFloat(xz_today.getXz_money())));
			// The rank label shows the raw string plus the unit suffix, so "0.75" is shown as
			// written and not as 75.
			holder.mFortuneRank.setText(xz_today.getXz_money()+"分");
			holder.mFortuneDesc.setVisibility(View.INVISIBLE);

			holder.mHealthPb.setVisibility(View.VISIBLE);
			holder.mHealthRank.setVisibility(View.VISIBLE);
			holder.mHealthPb.setProgress((int) (100 * Float.parseFloat(xz_today.getXz_health())));
			holder.mHealthRank.setText(xz_today.getXz_health()+"分");
			holder.mHealthDesc.setVisibility(View.INVISIBLE);

			holder.mLovePb.setVisibility(View.VISIBLE);
			holder.mLoveRank.setVisibility(View.VISIBLE);
			holder.mLovePb.setProgress((int) (100 * Float.parseFloat(xz_today.getXz_love())));
			holder.mLoveRank.setText(xz_today.getXz_love()+"分");
			holder.mLoveDesc.setVisibility(View.INVISIBLE);

			holder.mWorkPb.setVisibility(View.VISIBLE);
			holder.mWorkRank.setVisibility(View.VISIBLE);
			holder.mWorkPb.setProgress((int) (100 * Float.parseFloat(xz_today.getXz_career())));
			holder.mWorkRank.setText(xz_today.getXz_career()+"分");
			holder.mWorkDesc.setVisibility(View.INVISIBLE);

			// The summary string is parsed to a float and read against the 5f maximum that
			// initView sets on this gauge.
			holder.mCirclePb.setProgressNum(Float.parseFloat(xz_today.getXz_summary()), 0);

		} else if (position == 1) {

			// Same layout and parsing rules as row 0, fed from tomorrow's data.
			XzBean.Xz_tomorrow xz_tomorrow = retdata.getXz_tomorrow();
			String xz_presummary = xz_tomorrow.getXz_presummary();
			holder.mLuckDesc.setText(xz_presummary.substring(0, xz_presummary.indexOf("，")));
			holder.mLuckDetail.setText(xz_presummary);

			holder.mColor.setText("幸运颜色："+xz_tomorrow.getXz_color());
			holder.mNumber.setText("幸运数字："+xz_tomorrow.getXz_number());
			holder.mFood.setText("幸运星座："+xz_tomorrow.getXz_star());

			holder.mFortunePb.setVisibility(View.VISIBLE);
			holder.mFortuneRank.setVisibility(View.VISIBLE);
			holder.mFortunePb.setProgress((int) (100 * Float.parseFloat(xz_tomorrow.getXz_money())));
			holder.mFortuneRank.setText(xz_tomorrow.getXz_money()+"分");
			holder.mFortuneDesc.setVisibility(View.INVISIBLE);

			holder.mHealthPb.setVisibility(View.VISIBLE);
			holder.mHealthRank.setVisibility(View.VISIBLE);
			holder.mHealthPb.setProgress((int) (100 * Float.parseFloat(xz_tomorrow.getXz_health())));
			holder.mHealthRank.setText(xz_tomorrow.getXz_health()+"分");
			holder.mHealthDesc.setVisibility(View.INVISIBLE);

			holder.mLovePb.setVisibility(View.VISIBLE);
			holder.mLoveRank.setVisibility(View.VISIBLE);
			holder.mLovePb.setProgress((int) (100 * Float.parseFloat(xz_tomorrow.getXz_love())));
			holder.mLoveRank.setText(xz_tomorrow.getXz_love()+"分");
			holder.mLoveDesc.setVisibility(View.INVISIBLE);

			holder.mWorkPb.setVisibility(View.VISIBLE);
			holder.mWorkRank.setVisibility(View.VISIBLE);
			holder.mWorkPb.setProgress((int) (100 * Float.parseFloat(xz_tomorrow.getXz_career())));
			holder.mWorkRank.setText(xz_tomorrow.getXz_career()+"分");
			holder.mWorkDesc.setVisibility(View.INVISIBLE);

			holder.mCirclePb.setProgressNum(Float.parseFloat(xz_tomorrow.getXz_summary()), 0);
		} else if (position == 2) {//总结

			XzBean.Xz_week xz_week = retdata.getXz_week();
			String pre_summary = mXzBean.getRetdata().getXz_tomorrow().getXz_presummary();

			// Summary rows start with the luck layout collapsed; the More button flow in
			// ViewHolder makes it visible again.
			holder.mLuckLayout.setVisibility(View.GONE);
			holder.mLuckDesc.setText(pre_summary.substring(0,pre_summary.indexOf("，")));
			holder.mLuckDetail.setText(pre_summary);

			// Here the bars, ranks and their header views are GONE instead of INVISIBLE, so the
			// row collapses to the text descriptions only.
			holder.mFortunePb.setVisibility(View.GONE);
			holder.mFortuneRank.setVisibility(View.GONE);
			holder.mFortune.setVisibility(View.GONE);
			// TextUtils.isEmpty is true for both null and "", and either case gets the fixed
			// placeholder text instead of a blank line.
			if (TextUtils.isEmpty(xz_week.getXz_money())){
				holder.mFortuneDesc.setText("暂无解析");
			}else{
				holder.mFortuneDesc.setText(xz_week.getXz_money());
			}


			holder.mHealthPb.setVisibility(View.GONE);
			holder.mHealthRank.setVisibility(View.GONE);
			holder.mHealth.setVisibility(View.GONE);
			if (TextUtils.isEmpty(xz_week.getXz_health())){
				holder.mHealthDesc.setText("暂无解析");
			}else{
				holder.mHealthDesc.setText(xz_week.getXz_health());
			}


			holder.mLovePb.setVisibility(View.GONE);
			holder.mLoveRank.setVisibility(View.GONE);
			holder.mLove.setVisibility(View.GONE);
			if (TextUtils.isEmpty(xz_week.getXz_love())){
				holder.mLoveDesc.setText("暂无解析");
			}else{
				holder.mLoveDesc.setText(xz_week.getXz_love());
			}

			holder.mWorkPb.setVisibility(View.GONE);
			holder.mWorkRank.setVisibility(View.GONE);
			holder.mWork.setVisibility(View.GONE);
			if (TextUtils.isEmpty(xz_week.getXz_career())){
				holder.mWorkDesc.setText("暂无解析");
			}else{
				holder.mWorkDesc.setText(xz_week.getXz_career());
			}


			// The gauge, its number text and mJi are hidden on every summary row; the reset loop
			// at the top of bind shows them again if this holder is later reused for a daily row.
			holder.mCirclePb.setVisibility(View.GONE);
			holder.mPbNumber.setVisibility(View.GONE);
			holder.mJi.setVisibility(View.GONE);

		} else if (position == 3) {//总结

			XzBean.Xz_month xz_month = retdata.getXz_month();
			// The monthly headline and detail come from the month summary and follow the same
			// full-width comma rule as the daily rows.
			String xz_summary = xz_month.getXz_summary();

			holder.mLuckLayout.setVisibility(View.GONE);
			holder.mLuckDesc.setText(xz_summary.substring(0,xz_summary.indexOf("，")));
			holder.mLuckDetail.setText(xz_summary);

			holder.mFortunePb.setVisibility(View.GONE);
			holder.mFortuneRank.setVisibility(View.GONE);
			holder.mFortune.setVisibility(View.GONE);
			// Monthly descriptions are set directly, without the empty-text placeholder used on
			// the weekly row.
			holder.mFortuneDesc.setText(xz_month.getXz_money());

			holder.mHealthPb.setVisibility(View.GONE);
			holder.mHealthRank.setVisibility(View.GONE);
			holder.mHealth.setVisibility(View.GONE);
			holder.mHealthDesc.setText(xz_month.getXz_health());

			holder.mLovePb.setVisibility(View.GONE);
			holder.mLoveRank.setVisibility(View.GONE);
			holder.mLove.setVisibility(View.GONE);
			holder.mLoveDesc.setText(xz_month.getXz_love());

			holder.mWorkPb.setVisibility(View.GONE);
			holder.mWorkRank.setVisibility(View.GONE);
			holder.mWork.setVisibility(View.GONE);
			holder.mWorkDesc.setText(xz_month.getXz_career());

			holder.mCirclePb.setVisibility(View.GONE);
			holder.mPbNumber.setVisibility(View.GONE);
			holder.mJi.setVisibility(View.GONE);

		} else {//总结
			// Reached for any position above 3; with getItemCount returning 5, that is only row 4.
			XzBean.Xz_year xz_year = retdata.getXz_year();
			String xz_summary = xz_year.getXz_summary();

			holder.mLuckLayout.setVisibility(View.GONE);
			holder.mLuckDesc.setText(xz_summary.substring(0,xz_summary.indexOf("，")));
			holder.mLuckDetail.setText(xz_summary);

			holder.mFortunePb.setVisibility(View.GONE);
			holder.mFortuneRank.setVisibility(View.GONE);
			holder.mFortune.setVisibility(View.GONE);
			holder.mFortuneDesc.setText(xz_year.getXz_money());

			holder.mHealthPb.setVisibility(View.GONE);
			holder.mHealthRank.setVisibility(View.GONE);
			holder.mHealth.setVisibility(View.GONE);
			// The year row drops the health section entirely, including its icon, so only fortune,
			// love and work text remain.
			holder.mHealthDesc.setVisibility(View.GONE);
			holder.mHealthIv.setVisibility(View.GONE);

			holder.mLovePb.setVisibility(View.GONE);
			holder.mLoveRank.setVisibility(View.GONE);
			holder.mLove.setVisibility(View.GONE);
			holder.mLoveDesc.setText(xz_year.getXz_love());

			holder.mWorkPb.setVisibility(View.GONE);
			holder.mWorkRank.setVisibility(View.GONE);
			holder.mWork.setVisibility(View.GONE);
			holder.mWorkDesc.setText(xz_year.getXz_career());

			holder.mCirclePb.setVisibility(View.GONE);
			holder.mPbNumber.setVisibility(View.GONE);
			holder.mJi.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// Always five rows, whether or not data has been set; rows bound before data arrives
		// return early in onBindViewHolder.
		return 5;
	}

	/**
	 * Non-static so it can reach the adapter's mContext, mTTAdNative and loadExpressAd directly.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Circular gauge whose animated text is written into mPbNumber, as wired in initView.
		 */
		private  CircleBarView mCirclePb;
		private  TextView mPbNumber;
		private  TextView mJi;
		private  TextView mLuckDesc;
		private  TextView mLuckDetail;
		private  ImageView mMore;
		private  View mFortune;
		private  ProgressBar mFortunePb;
		private  TextView mFortuneRank;
		private  TextView mFortuneDesc;
		private  View mHealth;
		private  View mHealthIv;
		private  ProgressBar mHealthPb;
		private  TextView mHealthRank;
		private  TextView mHealthDesc;
		private  View mWork;
		private  ProgressBar mWorkPb;
		private  TextView mWorkRank;
		private  TextView mWorkDesc;
		private  View mLove;
		private  ProgressBar mLovePb;
		private  TextView mLoveRank;
		private  TextView mLoveDesc;
		/**
		 * mNumberLayout and mLuckLayout are the sections revealed by the More button flow.
		 */
		private  View mNumberLayout;
		private  View mLuckLayout;
		/**
		 * Host for the banner ad; loadExpressAd clears it and fills it with the rendered ad view.
		 */
		private FrameLayout mContainer;

		private  TextView mColor;
		private  TextView mColorDesc;
		private  TextView mNumber;
		private  TextView mNumberDesc;
		private  TextView mFood;
		private  TextView mFoodDesc;

		public ViewHolder(View itemView) {
			super(itemView);
			mCirclePb = itemView.findViewById(R.id.item_luck_circle_pb);
			mPbNumber = itemView.findViewById(R.id.item_luck_pb_number);
			mJi = itemView.findViewById(R.id.item_luck_ji);
			mLuckDesc = itemView.findViewById(R.id.item_luck_desc);
			mLuckDetail = itemView.findViewById(R.id.item_luck_detail);
			mMore = itemView.findViewById(R.id.luck_more);
			mFortune = itemView.findViewById(R.id.luck_fortune);
			mFortunePb = itemView.findViewById(R.id.luck_fortune_pb);
			mFortuneRank = itemView.findViewById(R.id.luck_fortune_rank);
			mFortuneDesc = itemView.findViewById(R.id.luck_fortune_desc);
			mHealth = itemView.findViewById(R.id.luck_health);
			mHealthIv = itemView.findViewById(R.id.luck_health_iv);
			mHealthPb = itemView.findViewById(R.id.luck_health_pb);
			mHealthRank = itemView.findViewById(R.id.luck_health_rank);
			mHealthDesc = itemView.findViewById(R.id.luck_health_desc);
			mWork = itemView.findViewById(R.id.luck_work);
			mWorkPb = itemView.findViewById(R.id.luck_work_pb);
			mWorkRank = itemView.findViewById(R.id.luck_work_rank);
			mWorkDesc = itemView.findViewById(R.id.luck_work_desc);
			mLove = itemView.findViewById(R.id.luck_love);
			mLovePb = itemView.findViewById(R.id.luck_love_pb);
			mLoveRank = itemView.findViewById(R.id.luck_love_rank);
			mLoveDesc = itemView.findViewById(R.id.luck_love_desc);
			mNumberLayout = itemView.findViewById(R.id.luck_number_layout);
			mLuckLayout = itemView.findViewById(R.id.luck_luck_layout);
			mContainer = itemView.findViewById(R.id.luck_container);

			mColor = itemView.findViewById(R.id.luck_color);
			mColorDesc = itemView.findViewById(R.id.luck_color_desc);
			mNumber = itemView.findViewById(R.id.luck_number);
			mNumberDesc = itemView.findViewById(R.id.luck_number_desc);
			mFood = itemView.findViewById(R.id.luck_food);
			mFoodDesc = itemView.findViewById(R.id.luck_food_desc);
			// Runs once when a holder is created, not on each bind. Listeners and the banner
			// request therefore happen once per holder, whatever row it later shows.
			initView();
		}

		private void initView() {
			mCirclePb.setTextView(mPbNumber);
			// Maximum for the gauge; onBindViewHolder passes the daily summary values against this
			// scale.
			mCirclePb.setMaxNum(5f);
			mCirclePb.setOnAnimationListener(new CircleBarView.OnAnimationListener() {

				@Override
				public String howToChangeText(float interpolatedTime, float updateTime, float maxTime) {
					// Shows the integer part of the updateTime passed in by the view, so a value
					// of 3.7 displays as 3.
					return String.valueOf((int) updateTime);
				}

				@Override
				public void howToChangeProgressColor(Paint paint, float interpolatedTime, float updateTime, float maxTime) {

				}
			});
			mMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With ads switched on, the details appear only through the reward-video
					// callbacks; otherwise they are revealed immediately.
					if (MyApplication.sIsOpen) {
						showVideoAd();
					} else {
						mNumberLayout.setVisibility(View.VISIBLE);
						mLuckLayout.setVisibility(View.VISIBLE);
					}
				}
			});

			// The banner is requested once per created holder at 600 by 300. A recycled holder
			// keeps the banner it already has, and with ads off its container is collapsed.
			if(MyApplication.sIsOpen){
				mContainer.setVisibility(View.VISIBLE);
				loadExpressAd("YOUR_BANNER_CODE_ID",600,300,mContainer);
			}else{
				mContainer.setVisibility(View.GONE);
			}
		}

		private void showVideoAd(){
			// The toast appears before the load starts, so it shows even if the load later fails.
			Toast.makeText(mContext,"观看视频完成查询",Toast.LENGTH_SHORT).show();

			// Requests a single reward video with the accepted express and image sizes.
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
					.setAdCount(1)
					.setExpressViewAcceptedSize(300,400)
					.setImageAcceptedSize(400,600)
					.build();

			mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
				@Override
				public void onError(int code, String message) {
					// A load failure still reveals the detail layouts, so the user gets the
					// content without the video.
					Log.e("error", "load error : " + code + ", " + message);
					mNumberLayout.setVisibility(View.VISIBLE);
					mLuckLayout.setVisibility(View.VISIBLE);
				}

				// Filled by onRewardVideoAdLoad, which the code expects to run before
				// onRewardVideoCached reads it.
				private TTRewardVideoAd mttRewardVideoAd;
				private boolean mIsLoaded;

				@Override
				//视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
				public void onRewardVideoCached() {
					mIsLoaded = true;
					//播放
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mttRewardVideoAd.showRewardVideoAd(mContext);
						}
					});
				}

				//视频广告加载完成的回调
				@Override
				public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
					mIsLoaded = false;
					// The ad is kept so that the cached callback can show it; its interaction and
					// download listeners are attached here, before playback.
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

						//视频播放完成回调
						@Override
						public void onVideoComplete() {
							// Finishing the video is the normal path to revealing the number and
							// luck layouts.
							mNumberLayout.setVisibility(View.VISIBLE);
							mLuckLayout.setVisibility(View.VISIBLE);
						}

						//视频播放失败回调
						@Override
						public void onVideoError() {
							// A playback error also reveals them, so a broken video does not leave
							// the details locked.
							mNumberLayout.setVisibility(View.VISIBLE);
							mLuckLayout.setVisibility(View.VISIBLE);
						}

						//视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
						@Override
						public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
							// The verification result is only logged; revealing the layouts does
							// not depend on it.
							String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
									" name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
							Log.e("onRewardVerify", "Callback --> " + logString);
						}

						//视频广告播放过程中，用户点击了‘跳过’按钮回调
						@Override
						public void onSkippedVideo() {
							// Skipping only shows a toast, and the detail layouts stay hidden
							// until the user tries again.
							Toast.makeText(mContext,"跳过视频，无法查询",Toast.LENGTH_SHORT).show();

						}
					});
					//下载相关设置
					ad.setDownloadListener(new TTAppDownloadListener() {
						boolean hasShowDownloadActive = false;

						@Override
						public void onIdle() {
						}

						@Override
						public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
							if (!hasShowDownloadActive) {
								hasShowDownloadActive = true;
							}
						}

						@Override
						public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

						}

						@Override
						public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
							// Shows a toast each time a download started from the video ad fails.
							Toast.makeText(mContext, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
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

	}

	public XzBean getXzBean() {
		// Returns the bean last passed to setXzBean, or null if none has been set.
		return mXzBean;
	}

	public void setXzBean(XzBean mXzBean) {
		// Only stores the reference. Rows already on screen keep their old content until the
		// caller makes the adapter rebind them.
		this.mXzBean = mXzBean;
	}

	/**
	 * Loads a banner into the given container, which the ad listeners capture so that later
	 * callbacks update the same container.
	 */
	private void loadExpressAd(String codeId, int expressViewWidth,int expressViewHeight, final FrameLayout frameLayout) {
		// Clearing first means a holder never shows stale content while the new request is in
		// flight.
		frameLayout.removeAllViews();
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setAdCount(3)
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
				.build();
		// Up to three ads are requested, but only the first one in the result is used.
		mTTBannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e("error", "load error : " + code + ", " + message);
				// On error the container is emptied but left visible, so the row keeps its space.
				frameLayout.removeAllViews();

			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// A null or empty result is ignored, and the container stays as cleared at the
				// start.
				if (ads == null || ads.size() == 0) {
					return;
				}
				TTNativeExpressAd ad = ads.get(0);
				// Sets the banner's slide interval to 1000; the remaining ads in the list are not
				// used.
				ad.setSlideIntervalTime(1000);
				// Listeners are attached before render, so onRenderSuccess is in place to place
				// the view.
				bindBannerAdListener(ad,frameLayout);
				ad.render();
				Log.i("test","Load Success");
			}
		});
	}

	//为Banner广告添加广告交互监听
	private void bindBannerAdListener(TTNativeExpressAd ad, final FrameLayout frameLayout) {
		//设置广告互动监听回调
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				// A render failure is only logged, and the container stays empty.
				Log.e("ExpressView", "render fail:" + code + "..." + msg);
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// A successful render replaces anything in the container with the rendered ad
				// view.
				frameLayout.removeAllViews();
				frameLayout.addView(view);
			}
		});
		//绑定Dislike弹出对话框
		bindBannerDislike(ad,false,frameLayout);
		//只有下载类广告（交互类型 4）才需要下载监听
		if (ad.getInteractionType() != 4) {
			// Other interaction types stop here, so they get only the interaction and dislike
			// callbacks.
			return;
		}
		//本方法可选，增加下载状态显示
		ad.setDownloadListener(new TTAppDownloadListener() {
			// Flag per ad so that the "downloading" toast appears once per ad, not on every
			// progress callback.
			private boolean mHasShowDownloadActive;

			@Override
			public void onIdle() {
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
					Toast.makeText(mContext, "下载应用中", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
				// Every failure report shows a toast, unlike the active-download toast, which
				// appears only once.
				Toast.makeText(mContext, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {

			}

			@Override
			public void onInstalled(String fileName, String appName) {

			}
		});
	}

	//在banner中显示dislike弹窗，选择后移除广告
	private void bindBannerDislike(TTNativeExpressAd ad, boolean customStyle,final FrameLayout frameLayout) {
		// The dislike dialog is tied to the Activity, and the customStyle argument is not read in
		// this method.
		ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value) {
				Log.i("onSelected", "点击" + value);
				// Choosing a reason removes the banner and collapses the container. Because
				// initView does not run again, that holder shows no banner from then on.
				frameLayout.removeAllViews();
				frameLayout.setVisibility(View.GONE);
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onRefuse() {

			}

			@Override
			public void onShow() {

			}
		});
	}

}
