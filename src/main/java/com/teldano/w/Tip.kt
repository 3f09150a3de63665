/*
 * Shows info via the view's emoToast extension, centered, for showMs milliseconds, 1500 by
 * default.
 */
package com.teldano.w

import android.view.View

import androidx.compose.ui.Alignment

import io.solbevel.compose.modal.emoToast

object Tip {
    fun showTip(view: View, info: String, showMs: Long = 1500) {
        view.emoToast(
            info,
            showMs = showMs,
            alignment = Alignment.Center
        )
    }
}
