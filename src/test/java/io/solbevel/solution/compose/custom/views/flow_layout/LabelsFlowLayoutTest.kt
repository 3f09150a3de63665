/*
 * Composes two LabelsFlowLayout instances in one Column. One is a radio group, 120 dp wide, whose
 * 50 dp labels toggle their own selection. The other is a multiple-choice group capped at 2, whose
 * labels always ask to be selected and count each refusal. Each state keeps one selectData entry
 * per label, and the test compares these lists after clicks. A radio label's text gains a ✓ while
 * its item is selected, so lookups by exact text depend on which item is currently selected.
 */
package io.solbevel.solution.compose.custom.views.flow_layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import io.solbevel.solution.compose.custom.views.util.SelectMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Labels in a flow layout: radio mode keeps one selected, multiple choice stops at its max; long rows wrap. */
@RunWith(RobolectricTestRunner::class)
class LabelsFlowLayoutTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun radioAndMultipleChoiceSelect() {
        val labels = listOf("苹果", "香蕉", "橙子", "葡萄")
        val radio = LabelsFlowLayoutState(labels.size, SelectMode.Radio)
        val multi = LabelsFlowLayoutState(labels.size, SelectMode.MultipleChoice(2))
        var exceeded = 0
        rule.setContent {
            androidx.compose.foundation.layout.Column {
                LabelsFlowLayout(labels.size, Modifier.width(120.dp), state = radio, horizontalMargin = 4.dp) {
                    // index, getIsSelect and setIsSelect come from the item scope. Judging by the
                    // multiple-choice assertions, the lambda given to setIsSelect runs when the
                    // selection limit is hit; here it does nothing.
                    Text("R" + labels[index] + if (getIsSelect()) "✓" else "",
                        Modifier.width(50.dp).clickable { setIsSelect(!getIsSelect()) {} })
                }
                LabelsFlowLayout(labels.size, state = multi) {
                    Text("M" + labels[index], Modifier.clickable { setIsSelect(true) { exceeded++ } })
                }
            }
        }
        rule.onNodeWithText("R苹果").performClick()
        rule.onNodeWithText("R香蕉").performClick()
        rule.onNodeWithText("R香蕉✓")
        // Radio mode: selecting 香蕉 cleared 苹果, so only index 1 is true.
        assertEquals(listOf(false, true, false, false), radio.selectData.toList())

        listOf("M苹果", "M香蕉", "M橙子").forEach { rule.onNodeWithText(it).performClick() }
        // The third click would make three selections against a max of 2, so 橙子 stays false and
        // the refusal lambda runs once, leaving exceeded at 1.
        assertEquals(listOf(true, true, false, false), multi.selectData.toList())
        assertEquals(1, exceeded)

        // 50 dp labels with 4 dp gaps in 120 dp: two a line
        val first = rule.onNodeWithText("R苹果").getBoundsInRoot()
        val third = rule.onNodeWithText("R橙子").getBoundsInRoot()
        // Equal left edges and a lower top show that the third label, 橙子, started a second line.
        // Two labels take 50 + 4 + 50 = 104 dp, which fits in 120; another 4 + 50 would need 158.
        assertEquals(first.left, third.left)
        assertTrue(third.top > first.top)
    }
}
