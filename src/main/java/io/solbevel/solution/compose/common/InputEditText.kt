/*
 * Wraps BasicTextField and resolves each group of alias parameters to the first non-null one. The
 * field is controlled: it shows only the text passed in, so typing has no visible effect unless
 * the caller feeds the changed text back. The decoration box draws the hint under the inner field
 * while the text is empty.
 */
package io.solbevel.solution.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.textStyle

/**
 * A text field that shows a grey hint while empty. Its callers name the same things differently:
 * the text is value / content / text, the change callback onValueChange / valueChange, the hint
 * hint / placeHold / label / placeholder, the keyboard keyboardType / keyBoardType. It is single
 * line unless multiLine is set.
 */
@Composable
fun InputEditText(
    modifier: Modifier = Modifier,
    value: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    hint: String? = null,
    hintStyle: TextStyle? = null,
    textStyle: TextStyle? = null,
    keyboardType: KeyboardType? = null,
    singleLine: Boolean = true,
    multiLine: Boolean = false,
    content: String? = null,
    placeHold: String? = null,
    text: String? = null,
    valueChange: ((String) -> Unit)? = null,
    label: String? = null,
    keyBoardType: KeyboardType? = null,
    placeholder: String? = null,
    isSingleLine: Boolean = true,
) {
    // The order decides when several aliases are given. For example, value=null, content="a",
    // text="b" shows "a". The hint follows the same first-non-null rule, and both fall back to an
    // empty string.
    val txt = value ?: content ?: text ?: ""
    val hintTxt = hint ?: placeHold ?: label ?: placeholder ?: ""
    // Without a textStyle the field uses the theme's 14sp black.
    val style = textStyle ?: AppThemeHolder.textStyle.sp14.black()
    // singleLine, isSingleLine and multiLine must all agree. The field is single line only if the
    // first two are true and multiLine is false, so any one of isSingleLine=false,
    // singleLine=false or multiLine=true makes it multi-line.
    BasicTextField(
        value = txt,
        onValueChange = { (onValueChange ?: valueChange)?.invoke(it) },
        modifier = modifier,
        textStyle = style,
        singleLine = singleLine && isSingleLine && !multiLine,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType ?: keyBoardType ?: KeyboardType.Text),
        cursorBrush = SolidColor(AppThemeHolder.colorAssets.appColor),
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint shares the Box with inner() and is drawn first, so the cursor shows
                // over it. With no hintStyle, the hint is the text style recoloured grey.
                if (txt.isEmpty()) Text(hintTxt, style = hintStyle ?: style.appGray())
                inner()
            }
        }
    )
}
