/*
 * Exercises the mortgage input fragment and the loan result screens. Inputs are typed into the
 * first ViewPager page, the year and pay-way pickers are answered, and calculate either sets field
 * errors or starts the result activity. The test takes that intent from the hosting activity and
 * launches it by hand. It then waits for the figures with idleUntil, since they reach the views
 * later through the main looper. The combined-loan test skips the input step: it hosts
 * LoanResultFragment with a LoanBean in its arguments.
 */
package com.lanrevo.counter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.lanrevo.counter.popup.LoanDownPopup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.click
import com.lanrevo.counter.LanrevoTestHost.hostFragment
import com.lanrevo.counter.LanrevoTestHost.idleUntil
import com.lanrevo.counter.LanrevoTestHost.launch
import com.lanrevo.counter.bean.LoanBean
import com.lanrevo.counter.mvp.ui.fragment.LoanResultFragment
import com.lanrevo.counter.mvp.ui.fragment.MortgageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoanScreensTest {

    /** 房贷计算, 商业贷款 tab: 100 万元, 30 years, 4.9 %, 等额本息; the reward gate lets it through (no ad configured). */
    @Test
    fun mortgageEqualInstalments() {
        val aty = hostFragment(MortgageFragment())
        // Child 0 of the ViewPager is the page that all the following field lookups use.
        val page = aty.requireViewById<ViewPager>(R.id.viewPager).getChildAt(0)
        page.requireViewById<EditText>(R.id.et_money).setText("100")
        click(page.requireViewById<TextView>(R.id.et_year))
        val years = ShadowDialog.getLatestDialog().requireViewById<ListView>(R.id.list_all_functions)
        // Position 29 picks 30 years, as the next line asserts.
        shadowOf(years).performItemClick(29)
        assertEquals("30年（360期）", page.requireViewById<TextView>(R.id.et_year).text.toString())
        page.requireViewById<EditText>(R.id.et_commRate).setText("4.9")
        click(page.requireViewById<Button>(R.id.calculationBtn))

        val result = launch(shadowOf(aty).nextStartedActivity)
        val month = result.requireViewById<TextView>(R.id.tv_month_pay)
        idleUntil { month.text.isNotEmpty() }
        // With r = 4.9 % / 12 and n = 360, 1000000 × r × (1+r)^n / ((1+r)^n − 1) gives 5307.27
        // yuan a month.
        assertEquals("5307.27", month.text.toString())
        // Totals are in 万: 5307.27 × 360 ≈ 1910617 yuan is 191.06, of which 91.06 is interest on
        // the 100 borrowed.
        assertEquals("191.06", result.requireViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals("91.06", result.requireViewById<TextView>(R.id.tv_interest).text.toString())
        // The repayment schedule has one row per month.
        assertEquals(360, result.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun mortgageRejectsZeroAmount() {
        val aty = hostFragment(MortgageFragment())
        val page = aty.requireViewById<ViewPager>(R.id.viewPager).getChildAt(0)
        page.requireViewById<EditText>(R.id.et_money).setText("0")
        click(page.requireViewById<Button>(R.id.calculationBtn))
        assertEquals("贷款金额不能为0", page.requireViewById<EditText>(R.id.et_money).error.toString())
        // No intent was started, so a rejected input opens no result page.
        assertEquals(null, shadowOf(aty).nextStartedActivity)
        // a bare decimal point is refused the same way, as an amount and as a rate
        page.requireViewById<EditText>(R.id.et_money).setText(".")
        click(page.requireViewById<Button>(R.id.calculationBtn))
        assertEquals("贷款金额不能为0", page.requireViewById<EditText>(R.id.et_money).error.toString())
        page.requireViewById<EditText>(R.id.et_money).setText("100")
        page.requireViewById<EditText>(R.id.et_commRate).setText(".")
        click(page.requireViewById<Button>(R.id.calculationBtn))
        // The amount now passes, so the refusal moves on to the commercial rate field.
        assertEquals("请填写商贷利率", page.requireViewById<EditText>(R.id.et_commRate).error.toString())
        assertEquals(null, shadowOf(aty).nextStartedActivity)
    }

    /** The two-tab result page for a combined loan: 50 万 at 4.9 % + 50 万 at 3.25 %, 30 years. */
    @Test
    fun combinedLoanResultTabs() {
        val args = Bundle().apply { putSerializable("loanBean", LoanBean("50", "50", "30", "4.9", "3.25", 2)) }
        val aty = hostFragment(LoanResultFragment().apply { arguments = args })
        assertEquals(2, aty.requireViewById<CommonTabLayout>(R.id.tabLayout).tabCount)
        val pager = aty.requireViewById<ViewPager>(R.id.viewPager)
        val first = pager.getChildAt(0).requireViewById<TextView>(R.id.tv_month_pay)
        idleUntil { first.text.isNotEmpty() }
        // 4829.67 is the sum of two equal instalments, about 2653.63 for 50 万 at 4.9 % and 2176.03
        // for 50 万 at 3.25 %; 4829.67 × 360 ≈ 1738681 yuan gives the 173.87 万 total.
        assertEquals("4829.67", first.text.toString())
        assertEquals("173.87", pager.getChildAt(0).requireViewById<TextView>(R.id.tv_total).text.toString())
        // On this first tab the payment-change row stays hidden.
        assertEquals(View.GONE, pager.getChildAt(0).requireViewById<View>(R.id.ll_delta_month_pay).visibility)
    }

    /** 等额本金 chosen in the pay-way drop-down (LoanDownPopup): first month and the monthly decrease. */
    @Test
    fun equalPrincipal() {
        val aty = hostFragment(MortgageFragment())
        val page = aty.requireViewById<ViewPager>(R.id.viewPager).getChildAt(0)
        page.requireViewById<EditText>(R.id.et_money).setText("100")
        click(page.requireViewById<TextView>(R.id.et_year))
        shadowOf(ShadowDialog.getLatestDialog().requireViewById<ListView>(R.id.list_all_functions)).performItemClick(29)
        page.requireViewById<EditText>(R.id.et_commRate).setText("4.9")
        click(page.requireViewById<TextView>(R.id.et_pay_way))
        // The pay-way drop-down is reached by reflection: the hosted fragment's first child
        // fragment keeps it in its private loanDownPopup field, and the popup's contentView holds
        // the choices.
        val single = (aty as FragmentActivity).supportFragmentManager.fragments[0].childFragmentManager.fragments[0]
        val popup = single.javaClass.getDeclaredField("loanDownPopup").apply { isAccessible = true }.get(single) as LoanDownPopup
        popup.contentView.requireViewById<RadioButton>(R.id.tv_principal).performClick()
        assertEquals("等额本金", page.requireViewById<TextView>(R.id.et_pay_way).text.toString())
        click(page.requireViewById<Button>(R.id.calculationBtn))

        val result = launch(shadowOf(aty).nextStartedActivity)
        val month = result.requireViewById<TextView>(R.id.tv_month_pay)
        idleUntil { month.text.isNotEmpty() }
        // Equal principal: the first month pays 1000000 / 360 = 2777.78 principal plus 1000000 ×
        // 4.9 % / 12 = 4083.33 interest, which is 6861.11.
        assertEquals("6861.11", month.text.toString())
        // Each month the interest falls by 2777.78 × 4.9 % / 12 ≈ 11.34.
        assertEquals("11.34", result.requireViewById<TextView>(R.id.tv_delta_month_pay).text.toString())
    }
}
