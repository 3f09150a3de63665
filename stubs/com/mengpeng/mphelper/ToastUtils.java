// Stand-in for com.mengpeng.mphelper.ToastUtils (MPHelper toast library, not served): a plain Toast
// with the message; duration 0 is short, anything else long. The icon is not drawn.
package com.mengpeng.mphelper;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void onShowToast(String msg, int duration, int iconRes) {
        Application app = currentApplication();
        if (app != null) {
            Toast.makeText(app, msg, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
