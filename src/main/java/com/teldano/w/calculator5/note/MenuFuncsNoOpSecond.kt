/*
 * Second no-argument function object that likewise does nothing when called.
 */
package com.teldano.w.calculator5.note

private object MenuFuncsNoOpSecond : (() -> Unit) {
    override fun invoke() {}
}
