/*
 * Application class that joins the ad base app AbsAdRootApp with the framework's App interface by
 * delegating to an AppDelegate. attachBaseContext creates the delegate, and initAdSDk then calls
 * its onCreate and sets up the ad configuration with the channel and build values. getAppComponent
 * reads the component from the delegate. The class also opens the ad database, adds SplashActivity
 * to the base class's mClsName list, and reports the user as not a VIP.
 */
package com.evlavo.basicdemo;

import android.content.Context;
import android.os.Build;

import com.evlavo.AbsAdRootApp;
import com.evlavo.basicdemo.mvp.ui.activity.SplashActivity;
import com.evlavo.config.AdConfigInit;
import com.evlavo.db.AdDbHelper;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.teldano.w.UrlHelper;

import io.solbevel.solution.compose.channel.ChannelUtilsKt;

/**
 * 广告全局上下文
 */
public class MyApplication extends AbsAdRootApp implements App {

    /**
     * Static handle to this application, set in initAdSDk and null until that method has run.
     */
    public static MyApplication mContext;
    private AppLifecycles mAppDelegate;


    public static String getPrivacyUrl() {
        return UrlHelper.INSTANCE.getPrivacyUrl();
    }

    public static String getUserUrl() {
        return UrlHelper.INSTANCE.getUserUrl();
    }


    @Override
    public void initAdSDk() {
        mContext = MyApplication.this;

        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }

        // The channel is trimmed so that surrounding whitespace does not reach AdConfigInit.
        String chn = ChannelUtilsKt.INSTANCE.getChannel(this).trim();

        AdConfigInit.init(
                this,
                chn,
                BuildConfig.APPLICATION_ID,// "com.lanrevo.computer"
                BuildConfig.VERSION_NAME, // "2.0.0"
                BuildConfig.VERSION_CODE,// 200
                Build.BRAND

        );
    }

    @Override
    protected void initDatabaseAndOtherPlugin() {
        // 广告初始化数据库
        AdDbHelper.initAdvDatabase(this, "ad_db", 2, null);

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate is created only once and reused on later calls; it must exist before
        // initAdSDk and getAppComponent use it.
        if (mAppDelegate == null)
            this.mAppDelegate = new AppDelegate(base);
        this.mAppDelegate.attachBaseContext(base);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        // Fails with the given message when the delegate is missing or does not implement App,
        // instead of failing on the cast below.
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", AppDelegate.class.getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    @Override
    public void initFilterActivity() {
        // Adds SplashActivity to the base class's mClsName list by its canonical name.
        mClsName.add(SplashActivity.class.getCanonicalName());
    }

    @Override
    public boolean checkIsVip() {
        return false;
    }

    @Override
    protected int getAppLaucherResId() {
        return R.mipmap.ic_launcher;
    }

}
