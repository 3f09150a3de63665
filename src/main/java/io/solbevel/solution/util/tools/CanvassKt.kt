/*
 * Draws text cut to fit maxWidth; with autoFeed, the cut-off rest goes one line below and is cut
 * again, so at most two lines appear.
 */
@file:JvmName("CanvassKt")

package io.solbevel.solution.util.tools

import android.graphics.Canvas
import android.graphics.Paint

fun Canvas.drawText(
    text: String,
    x: Float,
    y: Float,
    paint: Paint,
    maxWidth: Float,
    autoFeed: Boolean = true
) {
    var end = text.length

    // Drops one trailing character at a time until the prefix measures within maxWidth.
    while (end >= 0) {
        if (paint.measureText(text, 0, end) > maxWidth)
            end--
        else break
    }
    drawText(
        text, 0, end, x, y,
        paint
    )
    if (autoFeed && end < text.length) {
        drawText(
            text.subSequence(end, text.length).toString(),
            x, y + paint.textSize + getDp(2f),
            paint, maxWidth, false
        )
    }
}
