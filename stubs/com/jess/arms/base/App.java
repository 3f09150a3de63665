// Stand-in for com.jess.arms.base.App (MVPArms, not served by any registry): the application gives out
// the framework's AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
