/*
 * Types a monthly salary into the income tax fragment and checks the welfare deduction it derives,
 * the tax and the take-home pay after calculate.
 */
package com.lanrevo.counter

import android.widget.EditText
import android.widget.TextView
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.click
import com.lanrevo.counter.LanrevoTestHost.hostFragment
import com.lanrevo.counter.mvp.ui.fragment.IncomeTaxFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncomeTaxFragmentTest {

    /** 10000 a month: 五险一金 1750 (7 % + 10.5 %), taxable 3250 in the 10 % bracket: 3250 × 0.1 - 210 = 115. */
    @Test
    fun monthlyTax() {
        val aty = hostFragment(IncomeTaxFragment())
        aty.requireViewById<EditText>(R.id.et_salary).setText("10000")
        // The welfare field fills itself from the salary before any tap.
        assertEquals("1750", aty.requireViewById<EditText>(R.id.et_welfare).text.toString())
        click(aty.requireViewById(R.id.calculate))
        assertEquals("115.00", aty.requireViewById<TextView>(R.id.tv_tax).text.toString())
        // The taxable 3250 is what is left of 10000 − 1750 = 8250 after 5000; take-home is 10000 −
        // 1750 − 115 = 8135.
        assertEquals("8135.00", aty.requireViewById<TextView>(R.id.tv_salary).text.toString())
    }
}
