package com.teldano.w.api.api

/**
 * Empty no-argument callback, so invoking it has no effect.
 */
internal object CommonApiServiceHelperAppStart1: () -> Unit {
    override fun invoke() {
    }
}
