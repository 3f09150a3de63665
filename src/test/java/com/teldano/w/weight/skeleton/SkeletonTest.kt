/*
 * Composes the skeleton placeholders in one column and checks the paragraph's total height and
 * that the image placeholder is displayed.
 */
package com.teldano.w.weight.skeleton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Skeleton placeholders: a paragraph of rows spaced by their height, an image box with its icon. */
@RunWith(RobolectricTestRunner::class)
class SkeletonTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun paragraphAndImagePlaceholders() {
        rule.setContent {
            Column {
                // The fixed width and test tag let the paragraph's measured height be asserted.
                SkeletonParagraph(Modifier.width(200.dp).testTag("paragraph"), rows = 3, height = 16.dp)
                SkeletonImage(Modifier.size(80.dp), animated = true)
                // Composed alongside the others but not asserted.
                SkeletonAvatar()
            }
        }
        // 3 rows of 16 dp with 16 dp between them
        rule.onNodeWithTag("paragraph").assertHeightIsEqualTo(80.dp)
        // Found by its content description "SkeletonImage".
        rule.onNodeWithContentDescription("SkeletonImage").assertIsDisplayed()
    }
}
