/*
 * Runs process-level set-up when the application is created. Only onCreate does anything. It sets
 * a WebView data directory suffix for every process. After that it does the rest of the set-up
 * only in the main process: logging, package utilities, default preferences and the RxJava error
 * handler.
 */
package com.evlavo.basicdemo.global;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import apache.rio.kluas_update.utils.PackageUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.delegate.AppLifecycles;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 描述：ApplicationLifecycles 实现
 */
public class AppLifecycleObserver implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(Application application) {

        // From API 28, processes that use WebView need separate data directories. The main process
        // uses the package name as its suffix and other processes use their process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ProcessUtils.isMainProcess()
                    ? application.getPackageName() : ProcessUtils.getCurrentProcessName());
        }

        // Secondary processes stop here, so the set-up below runs only once, in the main process.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        LogUtils.getConfig().setLogSwitch(false);// 设置 log 总开关，包括输出到控制台和文件

        PackageUtil.init(application);

        //设置默认的SharedPreferences配置
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("SPUtils"));
        //RxJava 未处理的异常统一记录日志
        RxJavaPlugins.setErrorHandler(e -> LogUtils.eTag("RxJavaPlugins", "error:" + e.getMessage()));
    }

    @Override
    public void onTerminate(Application application) {

    }


}
