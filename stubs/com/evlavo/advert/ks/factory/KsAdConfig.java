// Stand-in for the ad library's Kuaishou request (com.evlavo.advert.ks.factory.KsAdConfig).
package com.evlavo.advert.ks.factory;

import android.app.Activity;

import com.evlavo.advert.ks.callbacks.KsRewardVideoCallback;

public class KsAdConfig {
    private final int type;
    private final Activity activity;
    private final boolean useCallback;
    private final KsRewardVideoCallback callback;
    private final long posId;

    private KsAdConfig(Builder b) {
        type = b.type;
        activity = b.activity;
        useCallback = b.useCallback;
        callback = b.callback;
        posId = b.posId;
    }

    public int getType() {
        return type;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isUseCallback() {
        return useCallback;
    }

    public KsRewardVideoCallback getCallback() {
        return callback;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private int type;
        private Activity activity;
        private boolean useCallback;
        private KsRewardVideoCallback callback;
        private long posId;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUseCallback(boolean useCallback) {
            this.useCallback = useCallback;
            return this;
        }

        public Builder setCallback(KsRewardVideoCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public KsAdConfig build() {
            return new KsAdConfig(this);
        }
    }
}
