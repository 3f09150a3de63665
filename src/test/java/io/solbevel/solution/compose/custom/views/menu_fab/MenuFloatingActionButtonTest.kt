/*
 * Builds a MenuFloatingActionButton with one share item and a state created collapsed, and records
 * whatever item the click callback receives. The test clicks the main button and expects the
 * shared state to read Expanded. It then clicks the item through its icon's content description
 * and expects that same item to be reported and the state to read Collapsed again. The state
 * object is passed in from outside, so its menuFabStateEnum shows what the composable did.
 */
package io.solbevel.solution.compose.custom.views.menu_fab

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The menu FAB: its button opens the menu, an item click reports the item and closes it. */
@RunWith(RobolectricTestRunner::class)
class MenuFloatingActionButtonTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun expandThenPickItem() {
        val share = MenuFabItem(icon = { Icon(Icons.Default.Share, "分享") }, label = "分享")
        val state = MenuFabState(androidx.compose.runtime.mutableStateOf(MenuFabStateEnum.Collapsed))
        var clicked: MenuFabItem? = null
        rule.setContent {
            MenuFloatingActionButton(Icons.Default.Add, listOf(share), state = state) { clicked = it }
        }
        // the main button is the last clickable
        val buttons = rule.onAllNodes(hasClickAction())
        buttons[1].performClick()
        rule.waitForIdle()
        assertEquals(MenuFabStateEnum.Expanded, state.menuFabStateEnum.value)
        rule.onNodeWithContentDescription("分享").performClick()
        rule.waitForIdle()
        assertEquals(share, clicked)
        assertEquals(MenuFabStateEnum.Collapsed, state.menuFabStateEnum.value)
    }
}
