/*
 * Builds centred dialogs on EmoModal. emoDialog wraps content in a dimmed full-screen backdrop
 * that dismisses the modal on tap, and EmoDialogMsg lays out a title, a message and a row of
 * buttons inside it. emoDialog only builds the modal, so show() must still be called.
 */
package io.solbevel.compose.modal

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.solbevel.compose.core.modifier.throttleClick

/**
 * A dialog over a dimmed backdrop (a tap on the backdrop closes it); show() puts it up.
 */
fun View.emoDialog(content: @Composable EmoModal.() -> Unit): EmoModal = emoModal {
    // The backdrop's throttleClick calls dismiss on the EmoModal receiver, which removes the whole
    // layer.
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).throttleClick { dismiss() },
        contentAlignment = Alignment.Center
    ) {
        // The empty click on the card takes taps on it, so they do not reach the backdrop and
        // close the dialog.
        Box(Modifier.padding(horizontal = 40.dp).background(Color.White, RoundedCornerShape(12.dp)).throttleClick { }) {
            content()
        }
    }
}

/** A title, a message and a row of buttons; each button's onClick gets the modal. */
@Composable
fun EmoModal.EmoDialogMsg(title: String, msg: String, actions: List<EmoModalAction>, modal: EmoModal = this) {
    Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Color.Black)
        Text(msg, Modifier.padding(vertical = 16.dp), fontSize = 15.sp, color = Color(0xFF666666))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each button throttles its own taps and is disabled when its action is not enabled.
            actions.forEach { action ->
                Text(
                    action.text,
                    Modifier.throttleClick(enable = action.enabled) { action.onClick(modal) }.padding(12.dp, 8.dp),
                    color = action.textColor, fontSize = 15.sp
                )
            }
        }
    }
}
