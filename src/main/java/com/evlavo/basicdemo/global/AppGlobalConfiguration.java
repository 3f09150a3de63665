/*
 * Plugs the app's start-up setup into the framework's ConfigModule hooks. It registers
 * AppLifecycleObserver for application events and ActivityLifecycleObserver for activity events.
 * It adds no fragment callbacks. Each hook also writes a warning-level trace through MLogger.
 */
package com.evlavo.basicdemo.global;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.teldano.w.api.util.MLogger;

import java.util.List;

/**
 * 描述：全局 Configuration 配置
 */
public class AppGlobalConfiguration implements ConfigModule {
    private final static String TAG = "APP-GlobalConfig";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        MLogger.t(TAG).w("applyOptions~~~~~~~~~~");
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // MLogger is set up here, before the observers are added and before the trace below it
        // uses MLogger.t.
        MLogger.init(false, context);

        lifecycles.add(new AppLifecycleObserver());

        MLogger.t(TAG).w("injectAppLifecycle~~~~~~~~~~");

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        MLogger.t(TAG).w("injectActivityLifecycle~~~~~~~~~~");
        lifecycles.add(new ActivityLifecycleObserver());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Nothing is added to lifecycles, so no fragment lifecycle callbacks come from this
        // module.
        MLogger.t(TAG).w("injectFragmentLifecycle~~~~~~~~~~");
    }
}
