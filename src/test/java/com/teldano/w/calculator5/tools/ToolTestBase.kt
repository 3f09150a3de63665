/*
 * Base for the tool screen tests: openTool maps a title to a FgtFuncs.ToolType and sets
 * ConverterScreen as the rule's content, and the other methods find nodes by exact text in the
 * unmerged tree. click, clickLast and type act on the first or last match, and the clicks wait for
 * idle afterwards; shows, count and waitForText read the screen, and lastToast reads Robolectric's
 * latest toast.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.activity.ComponentActivity
import com.teldano.w.calculator5.FgtFuncs
import com.teldano.w.calculator5.tools.converter.ConverterScreen
import org.junit.Rule
import org.robolectric.shadows.ShadowToast

/** Opens a tool screen and drives its rows and dialogs. */
abstract class ToolTestBase {
    /**
     * Content is set straight into a plain ComponentActivity, with no fragment host.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** The tool as the router (ConverterScreen) shows it for its 多功能 tile. */
    fun openTool(title: String) {
        // Any title not listed, 亲戚称呼 included, opens the relative tool.
        val type = when (title) {
            "房贷计算" -> FgtFuncs.ToolType.loanCalculation
            "BMI计算" -> FgtFuncs.ToolType.bmi
            "日期计算" -> FgtFuncs.ToolType.date
            "个税计算" -> FgtFuncs.ToolType.individualIncomeTaxCalculation
            else -> FgtFuncs.ToolType.relative
        }
        rule.setContent { ConverterScreen(type) }
        rule.waitForIdle()
    }

    fun click(text: String) {
        // The unmerged tree finds text inside merged clickable rows; the first match is clicked.
        rule.onAllNodes(hasTextExactly(text), useUnmergedTree = true).onFirst().performClick()
        rule.waitForIdle()
    }

    fun clickLast(text: String) {
        rule.onAllNodes(hasTextExactly(text), useUnmergedTree = true).onLast().performClick()
        rule.waitForIdle()
    }

    fun type(text: String) {
        // Types into the first editable node, which is the open dialog's field when one is shown.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)
    }

    fun waitForText(text: String) = rule.waitUntil(5000) { shows(text) }

    /**
     * Counts exact matches only, so "150" does not match "1500".
     */
    fun count(text: String) = rule.onAllNodes(hasTextExactly(text), useUnmergedTree = true).fetchSemanticsNodes().size

    fun shows(text: String) = count(text) > 0

    /**
     * null when no toast has been shown.
     */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
