package com.lanrevo.counter.mvp.ui.fragment

import androidx.compose.runtime.Composable
import com.teldano.w.calculator5.FgtFuncs
import com.teldano.w.calculator5.tools.converter.ConverterScreen
import io.solbevel.solution.baseView.BaseComposeFragment

/**
 * 亲属称呼 of the older multi-function menu (MultiFunctionalFragment): the app's 亲属称呼 screen.
 */
class RelativeFragment : BaseComposeFragment() {

    @Composable
    override fun Render() {
        ConverterScreen(FgtFuncs.ToolType.relative)
    }
}
