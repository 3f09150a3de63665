package com.evlavo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Package and device helpers of the ad library.
 */
public class PackageUtil {

    /**
     * The device's ANDROID_ID, or, where there is none, a random id made once and kept in the
     * preferences, so the same install always reports the same id.
     */
    @SuppressLint("HardwareIds")
    public static String getCustomDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("evlavo_device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
