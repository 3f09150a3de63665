package com.teldano.w.api.api

/**
 * Empty no-argument callback, so invoking it has no effect.
 */
internal object CommonApiServiceHelperAppUpdateInfo21 : () -> Unit{
    override fun invoke() {
    }
}
