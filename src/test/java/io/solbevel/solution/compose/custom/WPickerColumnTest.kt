/*
 * Checks that WPickerColumn makes a tapped row its value, writing it into the passed state and
 * marking it active in the item slot.
 */
package io.solbevel.solution.compose.custom

import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picker column: tapping a row makes it the value. */
@RunWith(RobolectricTestRunner::class)
class WPickerColumnTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tapSelects() {
        // State created outside composition, so the test can read the picked value directly.
        val value = mutableStateOf("一月")
        rule.setContent {
            // The slot draws the active row in brackets, so the active item can be found by its
            // text.
            WPickerColumn(listOf("一月", "二月", "三月"), 40.dp, valueState = value) { item, active ->
                Text(if (active) "[$item]" else item)
            }
        }
        rule.onNodeWithText("二月").performClick()
        rule.waitForIdle()
        // The tap wrote the row into valueState.
        assertEquals("二月", value.value)
        // The bracketed text shows that 二月 is now the active row.
        rule.onNodeWithText("[二月]").assertExists()
    }
}
