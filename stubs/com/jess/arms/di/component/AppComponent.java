// Stand-in for com.jess.arms.di.component.AppComponent (MVPArms; there a Dagger component).
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.di.module.GlobalConfigModule;

public interface AppComponent {
    Application application();

    GlobalConfigModule globalConfigModule();
}
