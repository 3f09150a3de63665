/*
 * Defines a private singleton no-op function object.
 */
package com.teldano.w.calculator5

private object FgtRootRenderEmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
