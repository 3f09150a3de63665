// Stand-in for com.jess.arms.base.delegate.AppLifecycles (MVPArms): application start-up hooks.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
