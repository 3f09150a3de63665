/*
 * Checks that StatefulLayout shows only the slot of its state's current status: the error slot
 * first, then content after retry, then the empty slot. The state object is shared with the test,
 * so changing currentState switches the shown slot.
 */
package com.teldano.w.weight.statefullayout

import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** StatefulLayout shows the slot of its state's status; the error slot's retry runs the event. */
@RunWith(RobolectricTestRunner::class)
class StatefulLayoutTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun errorRetryThenContent() {
        // Starts in NetError, so the error slot with its 重试 button shows first.
        val state = StatefulState(StatefulStatus.NetError)
        rule.setContent {
            StatefulLayout(
                state = state,
                event = Event(onNetRetry = { state.currentState = StatefulStatus.Content }),
                emptyLayout = { Text("暂无数据") }
            ) { Text("内容") }
        }
        // The content slot is not composed while in error.
        rule.onAllNodesWithText("内容").assertCountEquals(0)
        rule.onNodeWithText("重试").performClick()
        rule.onNodeWithText("内容").assertIsDisplayed()
        // Changed on the UI thread once idle; the layout must swap to the empty slot.
        rule.runOnIdle { state.currentState = StatefulStatus.Empty }
        rule.onNodeWithText("暂无数据").assertIsDisplayed()
        rule.onAllNodesWithText("内容").assertCountEquals(0)
    }
}
