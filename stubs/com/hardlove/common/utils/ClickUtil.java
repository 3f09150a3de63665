// Stand-in for com.hardlove.common.utils.ClickUtil (the developer's private base library): repeated-tap
// guard for the pay button.
package com.hardlove.common.utils;

import android.os.SystemClock;

public final class ClickUtil {
    private static final long PAY_INTERVAL_MS = 2000;
    private static long lastPayClick;

    private ClickUtil() {
    }

    /** True when called again within 2 s of the last accepted call. */
    public static synchronized boolean isFastClickForPay() {
        long now = SystemClock.elapsedRealtime();
        if (lastPayClick != 0 && now - lastPayClick < PAY_INTERVAL_MS) return true;
        lastPayClick = now;
        return false;
    }
}
