// Stand-in for the ad library's Kuaishou reward-video callback.
package com.evlavo.advert.ks.callbacks;

public interface KsRewardVideoCallback {
    void onClose();

    void onAdPlayStart();

    void onAdPlayEnd();

    void onRewardVerify();

    void onAdClick();

    void onError(int code, String msg);
}
