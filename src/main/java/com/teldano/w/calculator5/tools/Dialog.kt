/*
 * Shows a centred number-entry card over a full-screen layer, plus a toast helper that reports
 * rejected input. A tap on the outer layer cancels only when dismissOnClickOutside is true. The
 * field writes into input, which defaults to the caller's value, so edits reach that state as they
 * are typed unless a separate holder is passed. Confirm parses the text, checks it against the
 * bounds, then calls onConfirm and onCancel in that order.
 */
package com.teldano.w.calculator5.tools

import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.colors
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.noRippleClickable

/**
 * Uses the view's own context with the short duration, so it works anywhere a View is at hand.
 */
fun View.toast(msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

/**
 * Number dialog: [title], optional [sub] line, a field editing [input] (the caller's [value]), 取消 ([onCancel]) and
 * 确认, which hands the text to [onConfirm] and closes only when it is a number in [minValue]..[maxValue].
 */
@Composable
fun Dialog(
    title: String, sub: String, value: MutableState<String>, onCancel: () -> Unit, onConfirm: (String) -> Unit,
    minValue: Int, maxValue: Int, input: MutableState<String> = value, dismissOnClickOutside: Boolean = true
) {
    // Read during composition because the click handler below is not composable and cannot read
    // LocalView itself.
    val view = LocalView.current
    val appColor = ThisTheme.colors.appColor
    Box(
        Modifier
            .fillMaxSize()
            .noRippleClickable { if (dismissOnClickOutside) onCancel() },
        contentAlignment = Alignment.Center
    ) {
        // The empty noRippleClickable takes taps that land on the card, so they never reach the
        // outer Box and cancel the dialog; placing it before padding makes the padded edge count
        // too.
        Column(
            Modifier
                .width(282.dp)
                .background(Color.White, RoundedCornerShape(15.dp))
                .noRippleClickable {}
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, style = ThisTheme.textStyle.sp14.copy(color = Color.Black))
            // Whitespace-only text counts as blank, so it drops both the spacer and the subtitle.
            if (sub.isNotBlank()) {
                V(5)
                Text(sub, style = ThisTheme.textStyle.sp12.copy(color = Color.Gray))
            }
            V(15)
            BasicTextField(
                value = input.value,
                onValueChange = { input.value = it },
                singleLine = true,
                textStyle = ThisTheme.textStyle.sp16,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThisTheme.colors.bgGray, RoundedCornerShape(10.dp))
                    .padding(10.dp)
            )
            V(15)
            Row(Modifier.fillMaxWidth().height(40.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.weight(1f).fillMaxHeight().background(lightAppColor, RoundedCornerShape(10.dp)).noRippleClickable { onCancel() },
                    contentAlignment = Alignment.Center
                ) { Text("取消", style = ThisTheme.textStyle.sp14.copy(color = appColor)) }
                H(44)
                Box(
                    Modifier.weight(1f).fillMaxHeight().background(appColor, RoundedCornerShape(10.dp)).noRippleClickable {
                        // Empty or non-numeric text gives null and takes the toast branch, as an
                        // out-of-range number does.
                        val number = input.value.toDoubleOrNull()
                        // Both bounds are inclusive: with 1 and 30, "30" passes while "30.5" and
                        // "0" show the toast.
                        if (number == null || number < minValue || number > maxValue) {
                            view.toast("请输入${minValue}~${maxValue}之间的数")
                        } else {
                            // The raw text is passed on, not the parsed Double, and closing relies
                            // on the caller's onCancel hiding the dialog.
                            onConfirm(input.value)
                            onCancel()
                        }
                    },
                    contentAlignment = Alignment.Center
                ) { Text("确认", style = ThisTheme.textStyle.sp14.copy(color = Color.White)) }
            }
        }
    }
}
