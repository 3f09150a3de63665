package io.solbevel.compose.modal

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import io.solbevel.compose.core.ex.findActivity

/**
 * A layer drawn over the activity's content by [content] until [dismiss].
 */
class EmoModal(private val view: View, private val content: @Composable EmoModal.() -> Unit) {
    private var layer: ComposeView? = null

    val isShown: Boolean get() = layer != null

    fun show(): EmoModal {
        if (layer != null) return this
        val parent = view.context.findActivity()?.findViewById<ViewGroup>(android.R.id.content)
            ?: view.rootView as? ViewGroup ?: return this
        layer = ComposeView(view.context).apply {
            setContent { content() }
            parent.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return this
    }

    fun dismiss() {
        layer?.let { (it.parent as? ViewGroup)?.removeView(it) }
        layer = null
    }
}

/** A button of a modal: its text, colour and what a tap does. */
class EmoModalAction(
    val text: String,
    val textColor: Color,
    val enabled: Boolean = true,
    val onClick: (EmoModal) -> Unit
)

/** A modal layer over the activity holding this view (shown by show()). */
fun View.emoModal(content: @Composable EmoModal.() -> Unit): EmoModal = EmoModal(this, content)
