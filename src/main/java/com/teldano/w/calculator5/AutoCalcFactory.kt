/*
 * Builds a fresh AutoCalc on every invoke, acting as a zero-argument factory.
 */
package com.teldano.w.calculator5

import com.lanrevo.counter.core.AutoCalc

object AutoCalcFactory : Function0<AutoCalc> {
    override fun invoke(): AutoCalc {
        return AutoCalc()
    }
}
