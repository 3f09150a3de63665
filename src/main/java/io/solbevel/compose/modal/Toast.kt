/*
 * Shows a short message as an emoModal and closes it after showMs. The message is white 14sp text
 * on a translucent black rounded box, placed at the alignment inside a 40dp inset. The dismissal
 * is posted on this view's message queue.
 */
package io.solbevel.compose.modal

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows [text] over the activity at [alignment] for [showMs] ms.
 */
fun View.emoToast(text: String, showMs: Long = 1500, alignment: Alignment = Alignment.Center): EmoModal {
    val modal = emoModal {
        Box(Modifier.fillMaxSize().padding(40.dp), contentAlignment = alignment) {
            Text(
                text,
                Modifier.background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(16.dp, 10.dp),
                color = Color.White, fontSize = 14.sp
            )
        }
    }.show()
    // postDelayed returns at once, so the caller gets the modal while it is still on screen and
    // can dismiss it before the delay ends.
    postDelayed({ modal.dismiss() }, showMs)
    return modal
}
