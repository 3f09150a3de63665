/*
 * Loads a reward video ad and maps the ad SDK's callbacks onto the TTAdVideoListener interface.
 * loadRewardAd reads the first stored advert record of the reward type, initialises the SDK
 * through CsjSdkInitHelper if that has not happened yet, builds a config from the record and
 * starts loading through CsjAdLoader. The mRewardVerifyStatus field, set by onRewardVerify,
 * decides at close which listener method fires.
 */
package com.evlavo.basicdemo.helper;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjRewardCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdConfigInitMgr;

/**
 * 激励
 *
 */
public class VideoHelper {

    /**
     * Only onRewardVerify sets this flag, and each new load clears it, so it does not carry over to
     * later loads made on the same instance.
     */
    private boolean mRewardVerifyStatus = false;
    public void loadRewardAd(FragmentActivity mContext, TTAdVideoListener listener) {
        // 5: 激励视频广告类型
        AdvMsgBean advertByType = AdDbHelper.searchFirstAdvertByType(5);
        // With no stored record, the listener gets onSkip at once and nothing is loaded. Unlike
        // the callbacks below, listener is not null-checked here, so it must be non-null.
        if (advertByType == null){
            listener.onSkip();
            return;
        }

        // The SDK is initialised with the app id and package name from the record, and only when
        // it is not already initialised.
        if (!CsjSdkInitHelper.isInited()){
            CsjSdkInitHelper.init(mContext.getApplicationContext() ,advertByType.getAdAppId()
                    , advertByType.getPackageName());
        }
        CsjAdConfig config = AdConfigInitMgr.get().getCsjRewardConfig(mContext, mContext
                , advertByType.getAdCodeId(), advertByType.getAdIndexId());
        mRewardVerifyStatus = false;
        CsjAdLoader.get().loadAdv(config, new CsjRewardCallback() {
            @Override
            public void onError(int code, String message) {
                // A load error maps to onSkip. A missing record and a verified reward also lead to
                // onSkip, so the listener cannot tell these cases apart.
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onPlayComplete();
                }
            }

            @Override
            public void onAdClicked(int type) {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code,
                                       String msg) {
                mRewardVerifyStatus = rewardVerify;
            }

            @Override
            public void onAdClose() {
                // At close, a verified reward leads to onSkip and an unverified one leads to
                // onSkippedVideo. onPlayComplete is sent separately, from onVideoComplete.
                if (mRewardVerifyStatus){
                    if (listener != null) {
                        listener.onSkip();
                    }
                } else {
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }
            }
        });
    }

    public interface TTAdVideoListener {
        void onSkip();

        void onPlayComplete();

        void onNetworkError();

        void onSkippedVideo();
    }
}
