/*
 * Drives the BMI fragment through LanrevoTestHost: each test hosts the fragment in a fresh
 * container activity, fills the height and weight fields, taps calculate and reads the result
 * views. Every tap is followed by a second of main-looper time, so the click handler has run
 * before the assertions read the screen.
 */
package com.lanrevo.counter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.click
import com.lanrevo.counter.LanrevoTestHost.hostFragment
import com.lanrevo.counter.mvp.ui.fragment.BMIFragment
import com.lanrevo.counter.mvp.ui.view.BMIBoardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BMIFragmentTest {

    @Test
    fun bmiOf175cm70kg() {
        val aty = hostFragment(BMIFragment())
        aty.requireViewById<EditText>(R.id.et_emi_height).setText("175")
        aty.requireViewById<EditText>(R.id.et_emi_weight).setText("70")
        click(aty.requireViewById<View>(R.id.bt_bmi_calculate))

        assertEquals(View.VISIBLE, aty.requireViewById<View>(R.id.bmi_result_ll).visibility)
        // 70 kg over 1.75 m squared is 70 / 3.0625 = 22.857, which the board holds rounded to one
        // decimal as 22.9.
        assertEquals(22.9f, aty.requireViewById<BMIBoardView>(R.id.bmi_boardView).realTimeValue, 0.0001f)
        assertEquals("正常", aty.requireViewById<TextView>(R.id.tv_body_state).text.toString())
        assertEquals("64kg", aty.requireViewById<TextView>(R.id.tv_body_standard_weight).text.toString())
    }

    @Test
    fun missingHeightIsAskedFor() {
        val aty = hostFragment(BMIFragment())
        aty.requireViewById<EditText>(R.id.et_emi_weight).setText("70")
        click(aty.requireViewById<View>(R.id.bt_bmi_calculate))
        // With only the weight filled, the error is set on the height field and the result row
        // stays hidden.
        assertEquals("请输入您的身高", aty.requireViewById<EditText>(R.id.et_emi_height).error.toString())
        assertEquals(View.GONE, aty.requireViewById<View>(R.id.bmi_result_ll).visibility)
        // a bare decimal point is no height either
        aty.requireViewById<EditText>(R.id.et_emi_height).setText(".")
        click(aty.requireViewById<View>(R.id.bt_bmi_calculate))
        assertEquals("请正确填写您的身高", aty.requireViewById<EditText>(R.id.et_emi_height).error.toString())
        assertEquals(View.GONE, aty.requireViewById<View>(R.id.bmi_result_ll).visibility)
    }
}
