package com.evlavo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Root application of the ad library. onCreate runs the subclass hooks in order: the activity filter,
 * the database, then the ad SDK. When the app comes back from the background onto an activity not in
 * mClsName, a stored "active" ad is loaded for non-VIP users.
 */
public abstract class AbsAdRootApp extends Application {

    /**
     * Canonical names of the activities that never get the hot-start ad (the splash adds itself).
     */
    protected List<String> mClsName = new ArrayList<>();

    private int startedCount = 0;
    private boolean wentBackground = false;

    public abstract void initAdSDk();

    protected abstract void initDatabaseAndOtherPlugin();

    public abstract void initFilterActivity();

    public abstract boolean checkIsVip();

    protected abstract int getAppLaucherResId();

    @Override
    public void onCreate() {
        super.onCreate();
        MmkvMgr.init(this);
        initFilterActivity();
        initDatabaseAndOtherPlugin();
        initAdSDk();
        registerActivityLifecycleCallbacks(new HotStartWatcher());
    }

    private class HotStartWatcher implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && wentBackground) {
                wentBackground = false;
                if (mClsName.contains(activity.getClass().getCanonicalName()) || checkIsVip()) {
                    return;
                }
                AdvMsgBean active = AdDbHelper.searchActiveAdvertBySite();
                if (active != null) {
                    AdLoadHelper.get().loadAdv(new AdParamsBean.Builder()
                            .setActivity(activity)
                            .setContext(activity)
                            .setModel(active)
                            .build(), null);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                wentBackground = true;
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
