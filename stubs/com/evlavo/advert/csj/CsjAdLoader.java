// Stand-in for the ad library's Pangle (CSJ) loader (com.evlavo.advert.csj.CsjAdLoader): no ad is ever
// served; every load reports error NO_AD through its callback so the caller's error path runs.
package com.evlavo.advert.csj;

import com.evlavo.advert.csj.callbacks.CsjFeedCallback;
import com.evlavo.advert.csj.callbacks.CsjRewardCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;

public class CsjAdLoader {
    public static final int NO_AD = 20001;
    public static final String NO_AD_MSG = "no ad";
    private static final CsjAdLoader INSTANCE = new CsjAdLoader();

    public static CsjAdLoader get() {
        return INSTANCE;
    }

    public void loadAdv(CsjAdConfig config, CsjFeedCallback callback) {
        if (callback != null) callback.onError(NO_AD, NO_AD_MSG);
    }

    public void loadAdv(CsjAdConfig config, CsjRewardCallback callback) {
        if (callback != null) callback.onError(NO_AD, NO_AD_MSG);
    }
}
