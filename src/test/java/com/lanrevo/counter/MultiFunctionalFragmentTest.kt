/*
 * Opens tiles of the multi-function grid and follows them. One test checks which fragment a tile's
 * intent names. The other launches the time-conversion tile and works its Compose screen through
 * the empty Compose rule, which finds nodes in activities started by other means.
 */
package com.lanrevo.counter

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.hardlove.common.base.MGroupActivity
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.hostFragment
import com.lanrevo.counter.LanrevoTestHost.launch
import com.lanrevo.counter.mvp.ui.fragment.BMIFragment
import com.lanrevo.counter.mvp.ui.fragment.MultiFunctionalFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiFunctionalFragmentTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun openTile(position: Int): android.content.Intent {
        val aty = hostFragment(MultiFunctionalFragment())
        val list = aty.requireViewById<RecyclerView>(R.id.mFunctionRecyclerView)
        assertEquals(10, list.adapter!!.itemCount)
        // The RecyclerView is measured and laid out by hand at 1080 × 1920 so that view holders
        // exist; findViewHolderForAdapterPosition returns null for positions that are not laid
        // out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(aty).nextStartedActivity
    }

    @Test
    fun bmiTileOpensBmi() {
        // Tile 2's intent names BMIFragment under MGroupActivity.EXTRA_FRAGMENT.
        assertEquals(BMIFragment::class.java.name, openTile(2).getStringExtra(MGroupActivity.EXTRA_FRAGMENT))
    }

    /** 时间转换: tap a unit's row, type on the pad, the other rows convert. */
    @Test
    fun timeTileConverts() {
        launch(openTile(8))
        fun row(unit: String) = rule.onNode(hasText(unit) and hasClickAction()).performClick()
        fun key(k: String) = rule.onAllNodes(hasClickAction() and hasTextExactly(k)).onFirst().performClick()
        // Waits up to five seconds for a node whose text contains both the unit and the value.
        fun assertRow(unit: String, value: String) = rule.waitUntil(5000) {
            rule.onAllNodes(hasText(unit) and hasText(value)).fetchSemanticsNodes().isNotEmpty()
        }
        row("时"); key("2")
        // 2 hours are 120 minutes and 7200 seconds.
        assertRow("分", "120")
        assertRow("秒", "7200")
        row("天")   // the first tap closes the pad
        row("天"); key("3")
        // 3 days are 72 hours.
        assertRow("时", "72")
    }
}
