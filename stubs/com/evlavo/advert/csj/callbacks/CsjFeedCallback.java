// Stand-in for the ad library's Pangle (CSJ) feed-ad callback.
package com.evlavo.advert.csj.callbacks;

public interface CsjFeedCallback {
    void onDisLike(String name);

    void onAdClicked(int type);

    void onAdSkip();

    void onAdClose();

    void onError(int code, String message);
}
