package com.lanrevo.counter

import androidx.recyclerview.widget.RecyclerView
import com.hardlove.common.base.MGroupActivity
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.hostFragment
import com.lanrevo.counter.mvp.ui.fragment.BMIFragment
import com.lanrevo.counter.mvp.ui.fragment.MultiFunctionalFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiFunctionalFragmentTest {

    @Test
    fun bmiTileOpensBmi() {
        val aty = hostFragment(MultiFunctionalFragment())
        val list = aty.requireViewById<RecyclerView>(R.id.mFunctionRecyclerView)
        assertEquals(10, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(BMIFragment::class.java.name,
            shadowOf(aty).nextStartedActivity.getStringExtra(MGroupActivity.EXTRA_FRAGMENT))
    }
}
