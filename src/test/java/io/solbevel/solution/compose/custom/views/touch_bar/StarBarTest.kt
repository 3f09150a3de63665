/*
 * Hosts StarBar with its value in remembered state. onStarValueChange writes the new value back
 * and copies it to rating, and onTouchUpEvent counts finger lifts. A click on the third node
 * described "star" should rate 3 and report one lift. A drag across the whole bar should then rate
 * 5.
 */
package io.solbevel.solution.compose.custom.views.touch_bar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The star bar: a tap on a star rates that many stars, a drag to the end rates them all. */
@RunWith(RobolectricTestRunner::class)
class StarBarTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tapAndDragRate() {
        var rating = 0
        var ups = 0
        rule.setContent {
            var value by remember { mutableStateOf(0) }
            StarBar(value, onStarValueChange = { value = it; rating = it }, Modifier.testTag("bar"), onTouchUpEvent = { ups++ })
        }
        rule.onAllNodesWithContentDescription("star")[2].performClick()
        rule.waitForIdle()
        assertEquals(3, rating)
        assertEquals(1, ups)

        // startX is left + 1, so the drag starts just inside the bar rather than on its edge. endX
        // = right carries it to the far end, where the top rating of 5 is expected.
        rule.onNodeWithTag("bar").performTouchInput { swipeRight(startX = left + 1f, endX = right) }
        rule.waitForIdle()
        assertEquals(5, rating)
    }
}
