package com.teldano.w.calculator5

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.teldano.w.AtyMain
import org.robolectric.Shadows.shadowOf

/** The main screen as the app starts it (AtyMain -> FgtRoot) and the calculator pads FgtRoot hosts. */
class CalcScreen(val rule: AndroidComposeTestRule<ActivityScenarioRule<AtyMain>, AtyMain>) {

    init {
        CalcHistory.initHistory(rule.activity)
        rule.waitForIdle()
        // the first-run hint covers the screen until it is dismissed
        if (rule.onAllNodesWithText("我知道了").fetchSemanticsNodes().isNotEmpty()) {
            rule.onNodeWithText("我知道了").performClick()
            rule.waitForIdle()
        }
    }

    val root: FgtRoot get() = rule.activity.supportFragmentManager.fragments.first { it is FgtRoot } as FgtRoot

    /** FgtRoot's child under tag: fgtNormal, fgtFen, fgtKe. */
    fun pad(tag: String): Fragment = root.childFragmentManager.findFragmentByTag(tag)!!

    /** One key at a time: ButterKnife's listener takes the next click only after the main looper ran. */
    fun keys(pad: Fragment, vararg ids: Int) {
        ids.forEach {
            pad.requireView().findViewById<View>(it)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        rule.waitForIdle()
    }

    fun text(pad: Fragment, id: Int): String = pad.requireView().findViewById<TextView>(id)!!.text.toString()

    /** Long-press on the 计算器 tab, then the picker's row. */
    fun pick(row: String) {
        rule.onAllNodesWithText("计算器")[0].performTouchInput { longClick() }
        rule.waitForIdle()
        rule.onNodeWithText(row).performClick()
        rule.waitForIdle()
    }
}
