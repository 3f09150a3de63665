/*
 * A shared singleton callback whose invoke does nothing when called.
 */
package com.teldano.w.calculator5.tools

internal object DateCalcThisItemLambda : Function0<Unit> {
    override fun invoke() {
    }
}
