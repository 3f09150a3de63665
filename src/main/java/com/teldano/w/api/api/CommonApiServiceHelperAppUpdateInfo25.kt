package com.teldano.w.api.api

/**
 * Empty no-argument callback, so invoking it has no effect.
 */
private object CommonApiServiceHelperAppUpdateInfo25 : () -> Unit {
    override fun invoke() {
    }

}
