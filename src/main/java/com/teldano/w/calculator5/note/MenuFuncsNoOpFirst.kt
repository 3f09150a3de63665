/*
 * No-argument function object whose call does nothing at all.
 */
package com.teldano.w.calculator5.note

private object MenuFuncsNoOpFirst : (() -> Unit) {
    override fun invoke() {}
}
