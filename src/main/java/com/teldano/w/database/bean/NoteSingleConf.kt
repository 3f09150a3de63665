/*
 * Holds one note's text formatting settings as integer codes and a size rate. toJson and fromJson
 * round-trip those settings through a JSON string with GsonUtils. toTextStyle turns them into a
 * Compose TextStyle with black text.
 */
package com.teldano.w.database.bean

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.GsonUtils

/**
 * 带json的序列化
 */
data class NoteSingleConf(
    //-1->常规 0->加粗 1->下划线 2->斜体
    val fontType: Int = -1,
    //0-1之间 10sp-25sp
    val fontSizeRate: Float = 0.2f,
    //0->靠左 1->居中 2->靠右
    val alignment: Int = 0,
    //首行缩进的字数
    val textSpaceNum: Int = 0,
) {

    /**
     * 可json化
     */
    fun toJson(): String {
        // Gson writes the four constructor properties under their own names, which fromJson reads
        // back.
        return GsonUtils.toJson(this)
    }

    /**
     * to compose text style
     */
    fun toTextStyle(): TextStyle {
        // Maps the rate linearly onto 10–25sp: 0 gives 10, 1 gives 25, and the default 0.2 gives
        // 13. Values outside 0–1 are not clamped.
        val textFontSize = (10 + 15 * fontSizeRate)
        // fontType holds a single code, so bold, underline and italic can't be combined. -1 or any
        // unknown code leaves all three at their normal values.
        val textFontWeight = when (fontType) {
            0 -> FontWeight.Bold
            else -> FontWeight.Normal
        }
        val textDecoration = when (fontType) {
            1 -> TextDecoration.Underline
            else -> null
        }
        val fontStyle = when (fontType) {
            2 -> FontStyle.Italic
            else -> FontStyle.Normal
        }

        // Any alignment value other than 0 or 1 falls through to End.
        val textAlign = when (alignment) {
            0 -> TextAlign.Start
            1 -> TextAlign.Center
            else -> TextAlign.End
        }

        // The indent is the font size times the character count, so 13sp with textSpaceNum 2 gives
        // 26sp. Zero gives no indent.
        val textIndent = TextIndent(firstLine = (textFontSize * textSpaceNum).sp)

        return TextStyle(
            color = Color.Black,
            fontSize = textFontSize.sp,
            fontWeight = textFontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            textIndent = textIndent
        )
    }

    companion object {
        /**
         * The JSON keys must match the property names written by toJson.
         */
        fun fromJson(json: String): NoteSingleConf {
            return GsonUtils.fromJson(json, NoteSingleConf::class.java)
        }
    }


}
