// Stand-in for com.jess.arms.base.delegate.AppDelegate (MVPArms): finds the ConfigModule classes named
// by <meta-data android:name="class" android:value="ConfigModule"/> in the manifest's <application>,
// collects their app/activity/fragment lifecycles, runs and registers them. No Dagger: the
// AppComponent only hands out the application and the global options.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements App, AppLifecycles {
    private final List<ConfigModule> modules = new ArrayList<>();
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;
    private Application application;

    public AppDelegate(Context context) {
        modules.addAll(parseModules(context));
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(context, appLifecycles);
            module.injectActivityLifecycle(context, activityLifecycles);
            module.injectFragmentLifecycle(context, fragmentLifecycles);
        }
    }

    static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> list = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return list;
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(info.metaData.get(key))) {
                    list.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to read ConfigModule meta-data", e);
        }
        return list;
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate(Application application) {
        this.application = application;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) module.applyOptions(application, builder);
        GlobalConfigModule globalConfig = builder.build();
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public GlobalConfigModule globalConfigModule() {
                return globalConfig;
            }
        };
        // Only the modules' own activity callbacks are registered here; MVPArms also registers its
        // framework activity lifecycle and component callbacks, which this stub leaves out.
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        if (!fragmentLifecycles.isEmpty()) {
            application.registerActivityLifecycleCallbacks(new FragmentLifecycleRegistrar());
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(application);
    }

    @Override
    public void onTerminate(Application application) {
        // MVPArms also unregisters its framework callbacks here, while this stub only unregisters
        // the module activity callbacks.
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(application);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    private class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
