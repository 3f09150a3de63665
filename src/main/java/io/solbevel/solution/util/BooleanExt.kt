package io.solbevel.solution.util

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** The result of Boolean.yes {}: Yes(data) when true, No otherwise. */
sealed class BooleanExt<out T>

object No : BooleanExt<Nothing>()

/** Refuses the click actions an accessibility service would perform on the view. */
class ForbidAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        if (action == AccessibilityNodeInfo.ACTION_CLICK || action == AccessibilityNodeInfo.ACTION_LONG_CLICK) false
        else super.performAccessibilityAction(host, action, args)
}
