// Stand-in for the ad library's Pangle (CSJ) reward-video callback.
package com.evlavo.advert.csj.callbacks;

public interface CsjRewardCallback {
    void onError(int code, String message);

    void onVideoComplete();

    void onAdClicked(int type);

    void onAdSkip();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

    void onAdClose();
}
