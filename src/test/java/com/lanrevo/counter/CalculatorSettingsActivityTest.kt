/*
 * Opens the calculator settings activity directly with Robolectric, changes settings through its
 * rows and the list dialogs they open, then checks the values from the engine's side. Each pick
 * goes through the latest dialog's list_all_functions ListView, so the row tap that opens a dialog
 * must come before the performItemClick that answers it.
 */
package com.lanrevo.counter

import android.view.View
import android.widget.ListView
import com.allen.library.SuperTextView
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.click
import com.lanrevo.counter.core.AutoCalc
import com.lanrevo.counter.mvp.ui.activity.CalculatorSettingsActivity
import com.teldano.w.calculator5.loadCalcConfig
import com.teldano.w.calculator5.loadConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CalculatorSettingsActivityTest {

    /** Vibration on, accuracy 15 (list position 11), threshold 10^7 (position 4): the calculator's engine reads them. */
    @Test
    fun changesReachTheCalculator() {
        val aty = Robolectric.buildActivity(CalculatorSettingsActivity::class.java).setup().get()
        // The vibration switch is the SuperTextView's right button; its new state is read back
        // through loadCalcConfig at the end.
        aty.requireViewById<SuperTextView>(R.id.cb_calc_use_vibrator).rightButton.performClick()
        click(aty.requireViewById<View>(R.id.stv_computation_accuracy_count))
        shadowOf(ShadowDialog.getLatestDialog().requireViewById<ListView>(R.id.list_all_functions)).performItemClick(11)
        click(aty.requireViewById<View>(R.id.scientific_notation_max_values))
        shadowOf(ShadowDialog.getLatestDialog().requireViewById<ListView>(R.id.list_all_functions)).performItemClick(4)

        // A fresh AutoCalc gets the chosen scale and threshold only through loadConfig on the
        // activity, so the choices must be readable from that context and not only shown on
        // screen.
        val calc = AutoCalc().apply { loadConfig(aty) }
        assertEquals(15, calc.numberScale)
        assertEquals(10000000L, calc.scientificStart)
        assertTrue(aty.loadCalcConfig().vibratorShake)
    }

    @Test
    fun accountRowsHiddenForGuest() {
        val aty = Robolectric.buildActivity(CalculatorSettingsActivity::class.java).setup().get()
        // No login happens in this test, so both account rows are expected to be hidden.
        assertEquals(View.GONE, aty.requireViewById<View>(R.id.menu_login_out).visibility)
        assertEquals(View.GONE, aty.requireViewById<View>(R.id.menu_cancel_account).visibility)
    }
}
