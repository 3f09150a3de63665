/*
 * Composes CollapsableLayout under Robolectric with a 200 dp top box, a full-size bottom box, and
 * a state from rememberCollapsableLayoutState(50.dp). It then checks the top's measured height
 * before a swipe, after a swipe up on the bottom box, and after a swipe back down. Each check
 * re-reads the top node's bounds, so it sees the layout left by the previous gesture.
 */
package io.solbevel.solution.compose.custom.collapsable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The collapsable layout: scrolling the bottom up collapses the top to its collapsed height, down expands it. */
@RunWith(RobolectricTestRunner::class)
class CollapsableLayoutTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun scrollCollapsesAndExpandsTop() {
        rule.setContent {
            CollapsableLayout(
                topContent = { Box(Modifier.fillMaxWidth().height(200.dp).testTag("top")) },
                bottomContent = { Box(Modifier.fillMaxSize().testTag("bottom")) },
                state = rememberCollapsableLayoutState(50.dp)
            )
        }
        // A local function, so each call looks the node up again. The bounds are in Dp, so .value
        // compares directly with plain dp numbers, and the 0.5 tolerance absorbs rounding.
        fun topHeight() = rule.onNodeWithTag("top").getBoundsInRoot().let { it.bottom - it.top }
        assertEquals(200f, topHeight().value, 0.5f)
        rule.onNodeWithTag("bottom").performTouchInput { swipeUp() }
        // Runs Compose until it is idle, so the height is measured from the layout the swipe ends
        // in rather than a frame in between.
        rule.waitForIdle()
        // The expected 50 is the collapsed height given to the state, not zero: the top shrinks
        // only down to that value.
        assertEquals(50f, topHeight().value, 0.5f)
        rule.onNodeWithTag("bottom").performTouchInput { swipeDown() }
        rule.waitForIdle()
        assertEquals(200f, topHeight().value, 0.5f)
    }
}
