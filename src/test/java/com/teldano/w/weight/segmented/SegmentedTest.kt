/*
 * Checks that SegmentedSimple reports a tapped option through its callback, with the selected
 * value held in the caller's state.
 */
package com.teldano.w.weight.segmented

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SegmentedTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickingAnOptionSelectsIt() {
        var selected = ""
        rule.setContent {
            // Remembered state, so writing it in the callback recomposes SegmentedSimple with the
            // new value.
            var value by remember { mutableStateOf("日") }
            // selected is set in the same callback, so the test can read the choice outside
            // composition.
            SegmentedSimple(options = listOf("日", "周", "月"), value = value) { value = it; selected = it }
        }
        rule.onNodeWithText("月").performClick()
        // Waits for the click to be handled before checking selected.
        rule.waitForIdle()
        assertEquals("月", selected)
        rule.onNodeWithText("周").performClick()
        rule.waitForIdle()
        assertEquals("周", selected)
    }
}
