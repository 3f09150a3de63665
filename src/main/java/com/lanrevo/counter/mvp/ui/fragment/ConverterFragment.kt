package com.lanrevo.counter.mvp.ui.fragment

import androidx.compose.runtime.Composable
import com.teldano.w.calculator5.FgtFuncs
import com.teldano.w.calculator5.tools.converter.ConverterScreen
import io.solbevel.solution.baseView.BaseComposeFragment

/**
 * The converters of the older multi-function menu (MultiFunctionalFragment), chosen by the
 * argument "converter": 12 currency, 0 length, 4 temperature, 1 area, 6 time, 13 uppercase. The app has
 * no converter for the menu's other numbers (11, 5), so those show nothing.
 */
class ConverterFragment : BaseComposeFragment() {

    private val type: FgtFuncs.ToolType?
        get() = when (arguments?.getInt("converter", -1)) {
            12 -> FgtFuncs.ToolType.currencyConvert
            0 -> FgtFuncs.ToolType.length
            4 -> FgtFuncs.ToolType.temperature
            1 -> FgtFuncs.ToolType.area
            6 -> FgtFuncs.ToolType.time
            13 -> FgtFuncs.ToolType.uppercase
            else -> null
        }

    @Composable
    override fun Render() {
        type?.let { ConverterScreen(it) }
    }
}
