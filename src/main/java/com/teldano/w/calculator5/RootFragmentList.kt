/*
 * Builds new root fragments on every call: CalculatorStandardFragment instances made with 0 and 1
 * come first and last, with FgtFuncs, FgtNote and ScoreCalculatorFragment between them.
 */
package com.teldano.w.calculator5

import androidx.fragment.app.Fragment
import com.lanrevo.counter.mvp.ui.fragment.CalculatorStandardFragment
import com.lanrevo.counter.mvp.ui.fragment.ScoreCalculatorFragment
import com.teldano.w.calculator5.note.FgtNote

internal object RootFragmentList : (() -> List<Fragment>) {
    override fun invoke(): List<Fragment> {
        return listOf(
            CalculatorStandardFragment.newInstance(0),
            FgtFuncs(),
            FgtNote(),
            ScoreCalculatorFragment.getInstance(),
            CalculatorStandardFragment.newInstance(1)
        )
    }

}
