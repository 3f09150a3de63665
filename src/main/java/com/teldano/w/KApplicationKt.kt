/*
 * Opens the service page in an H5 web activity, passing the current user's AES-encrypted id as the
 * token query value.
 */
@file:JvmName("KApplicationKt")

package com.teldano.w

import androidx.fragment.app.FragmentActivity

import apache.rio.kluas_update.AESEncrypUtil

import com.evlavo.ui.h5.H5WebActivity
import com.teldano.w.api.bean.response.UserInfoHelper

fun FragmentActivity.startSerViceActivity() {
    // Encrypts the decimal string form of the user id; the result fills the %s below.
    val result: String = AESEncrypUtil.Encrypt(
        UserInfoHelper.getInstance().userInfo.id.toString(),
        "YOUR_16_BYTE_KEY"
    )
    val s = String.format(
        "http://im.service.example/#/?channel=YOUR_CHANNEL_ID&token=%s",
        result
    )
    H5WebActivity.onStart(
        this,
        s,
        false
    )
}
