package com.evlavo.basicdemo.global;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manifest registers AppGlobalConfiguration, so the app start runs AppLifecycleObserver, which
 * makes the "SPUtils" file the default preferences the user and VIP data are kept in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGlobalConfigurationTest {

    @Test
    public void appStartMakesSpUtilsTheDefaultPreferences() {
        SPStaticUtils.put("evlavo_probe", "on");
        assertEquals("on", SPUtils.getInstance("SPUtils").getString("evlavo_probe", null));
    }
}
