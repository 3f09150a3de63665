/*
 * Builds a transparent FrameLayout carrying the id R.id.fgt_container, so other code can find or
 * target the view by that id.
 */
package com.teldano.w.calculator5

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.lanrevo.computer.R

object CreateContainerLayout : (Context) -> FrameLayout {
    override fun invoke(context: Context): FrameLayout {
        return FrameLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            id = R.id.fgt_container
        }
    }
}
