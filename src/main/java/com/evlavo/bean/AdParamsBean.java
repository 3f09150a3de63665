/*
 * Carries one ad request to AdLoadHelper.loadAdv from the splash flow or the hot-start watcher.
 * The Builder gathers the four values, and any value left unset stays null; the hot-start caller,
 * for one, sets no container. build then copies the values into final fields, so a built request's
 * references cannot be reassigned.
 */
package com.evlavo.bean;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * One ad request: where it shows (activity, container) and which stored ad slot it is.
 */
public class AdParamsBean {
    private final Activity activity;
    private final Context context;
    private final AdvMsgBean model;
    private final FrameLayout container;

    /**
     * The builder's values are read only at this point, so calling a setter on the same Builder
     * afterwards does not change requests already built.
     */
    private AdParamsBean(Builder builder) {
        this.activity = builder.activity;
        this.context = builder.context;
        this.model = builder.model;
        this.container = builder.container;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public AdvMsgBean getModel() {
        return model;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public static class Builder {
        private Activity activity;
        private Context context;
        private AdvMsgBean model;
        private FrameLayout container;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setModel(AdvMsgBean model) {
            this.model = model;
            return this;
        }

        public Builder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public AdParamsBean build() {
            return new AdParamsBean(this);
        }
    }
}
