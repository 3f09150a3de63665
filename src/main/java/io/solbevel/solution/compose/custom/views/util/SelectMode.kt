package io.solbevel.solution.compose.custom.views.util

/** How many items of a group may be selected: one (Radio), or up to max (MultipleChoice). */
sealed class SelectMode {
    object Radio : SelectMode()

    class MultipleChoice(val max: Int) : SelectMode()
}
