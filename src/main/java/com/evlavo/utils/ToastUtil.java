package com.evlavo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * showLog writes the ad library's trace to the log only; s shows a short toast.
 */
public class ToastUtil {

    public static void showLog(String msg) {
        Lg.d(msg);
    }

    public static void s(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
