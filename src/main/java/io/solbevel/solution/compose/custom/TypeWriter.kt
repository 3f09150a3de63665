/*
 * Shows a fixed prefix followed by text that types itself out one character at a time. Typewriter
 * keeps the typed part in remembered state, and a LaunchedEffect keyed on animatedText grows it,
 * so a new animatedText clears it and starts again. TypewriterDemo uses the vertical cursor.
 */
package io.solbevel.solution.compose.custom

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun Typewriter(
    fixedText: String,
    animatedText: String,
    orientation: Orientation = Orientation.Horizontal,
    textStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 40.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-1.6).sp,
        lineHeight = 52.sp
    )
) {
    val textToShow = remember { mutableStateOf("") }
    // Reading the state here makes every change recompose the Text below.
    val text = fixedText + textToShow.value

    LaunchedEffect(animatedText) {
        textToShow.value = ""
        for (i in animatedText.indices) {
            textToShow.value = animatedText.substring(0, i + 1)
            delay(200)
            // Each character shows for 200 ms, then every character but the last gets a cursor for
            // 100 ms: for "ab" the states are "a", "a_", then "ab", which stays.
            if (i + 1 < animatedText.length) {
                // Orientation only picks the cursor glyph, "_" or "|".
                when (orientation) {
                    Orientation.Horizontal -> {
                        textToShow.value += "_"
                        delay(100)
                    }
                    Orientation.Vertical -> {
                        textToShow.value += "|"
                        delay(100)
                    }
                }
            }
        }
    }

    Text(text = text, style = textStyle)
}


@Composable
private fun TypewriterDemo() {
    val animatedText = remember { "山不在高,有仙则名.水不在深,有龙则灵." }
    Typewriter(
        fixedText = "小时候叔叔对我说:", animatedText = animatedText,
        orientation = Orientation.Vertical
    )
}
