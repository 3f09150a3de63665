// Stand-in for the ad library's Kuaishou loader (com.evlavo.advert.ks.KsAdLoader): no ad is ever
// served; a load reports error NO_AD to the request's callback (when it asks for callbacks) or to the
// one passed in.
package com.evlavo.advert.ks;

import com.evlavo.advert.ks.callbacks.KsRewardVideoCallback;
import com.evlavo.advert.ks.factory.KsAdConfig;

public class KsAdLoader {
    public static final int NO_AD = 40003;
    public static final String NO_AD_MSG = "no ad";
    private static final KsAdLoader INSTANCE = new KsAdLoader();

    public static KsAdLoader get() {
        return INSTANCE;
    }

    public void loadAdv(KsAdConfig config, long posId) {
        if (config.getCallback() != null) config.getCallback().onError(NO_AD, NO_AD_MSG);
    }

    public void loadAdv(KsAdConfig config, KsRewardVideoCallback callback) {
        if (callback != null) callback.onError(NO_AD, NO_AD_MSG);
    }
}
