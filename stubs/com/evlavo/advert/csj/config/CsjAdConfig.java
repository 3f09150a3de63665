// Stand-in for the ad library's Pangle (CSJ) request (com.evlavo.advert.csj.config.CsjAdConfig).
package com.evlavo.advert.csj.config;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class CsjAdConfig {
    private final int type;
    private final FrameLayout adContainer;
    private final Context context;
    private final Activity activity;
    private final String posId;

    private CsjAdConfig(Builder b) {
        type = b.type;
        adContainer = b.adContainer;
        context = b.context;
        activity = b.activity;
        posId = b.posId;
    }

    public int getType() {
        return type;
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPosId() {
        return posId;
    }

    public static class Builder {
        private int type;
        private FrameLayout adContainer;
        private Context context;
        private Activity activity;
        private String posId;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setAdContainer(FrameLayout adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public CsjAdConfig builder() {
            return new CsjAdConfig(this);
        }
    }
}
