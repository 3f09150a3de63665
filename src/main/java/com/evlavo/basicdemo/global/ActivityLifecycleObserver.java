/*
 * Reports activity and page visits to Umeng analytics. Only the resume and pause callbacks do
 * anything, and they are paired. Resume starts the session for the activity and pause ends it. For
 * an MGroupActivity with a primary fragment, both also mark a page start and end.
 */
package com.evlavo.basicdemo.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hardlove.common.base.MGroupActivity;
import com.umeng.analytics.MobclickAgent;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // onResume here must be matched by the onPause in onActivityPaused, or the activity's
        // visit time is not recorded.
        MobclickAgent.onResume(activity);
        //有主fragment时 统计Activity里面Fragment的埋点
        if (activity instanceof MGroupActivity) {
            Fragment primaryFragment = ((MGroupActivity) activity).getPrimaryFragment();
            if (primaryFragment != null) {
                // The fragment's full class name is the page key. onActivityPaused ends the page
                // with the same key, so start and end pair up.
                MobclickAgent.onPageStart(primaryFragment.getClass().getName());
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // 友盟数据统计埋点
        MobclickAgent.onPause(activity);
        if (activity instanceof MGroupActivity) {
            Fragment primaryFragment = ((MGroupActivity) activity).getPrimaryFragment();
            if (primaryFragment != null) {
                // If the activity has no primary fragment at this point, no page end is reported.
                MobclickAgent.onPageEnd(primaryFragment.getClass().getName());
            }
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
