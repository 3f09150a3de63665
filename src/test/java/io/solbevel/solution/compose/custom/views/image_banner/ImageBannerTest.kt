/*
 * Composes an ImageBanner with three full-size pages, each labelled with its index, plain gray
 * indicator dots, and a selected indicator that shows the page number counting from one. Auto
 * scroll is off, so only the swipe can change the page. The test checks page 0 and marker 1 first,
 * swipes the tagged 300 × 150 dp banner left, and then expects page 1 and marker 2 to be shown.
 */
package io.solbevel.solution.compose.custom.views.image_banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The image banner pages its images, and its pager indicator's marker follows the page. */
@RunWith(RobolectricTestRunner::class)
class ImageBannerTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun swipeMovesPageAndIndicator() {
        rule.setContent {
            ImageBanner(
                imageSize = 3,
                imageContent = { Box(Modifier.fillMaxSize()) { Text("图片$index") } },
                indicatorItem = { Box(Modifier.size(8.dp).background(Color.Gray)) },
                selectIndicatorItem = { Text("第${selectIndex + 1}张") },
                modifier = Modifier.size(300.dp, 150.dp).testTag("banner"),
                autoScroll = false
            )
        }
        rule.onNodeWithText("图片0").assertIsDisplayed()
        rule.onNodeWithText("第1张").assertIsDisplayed()
        // A single left swipe is expected to move exactly one page. waitForIdle lets the pager
        // settle before the new page and marker are checked.
        rule.onNodeWithTag("banner").performTouchInput { swipeLeft() }
        rule.waitForIdle()
        rule.onNodeWithText("图片1").assertIsDisplayed()
        rule.onNodeWithText("第2张").assertIsDisplayed()
    }
}
