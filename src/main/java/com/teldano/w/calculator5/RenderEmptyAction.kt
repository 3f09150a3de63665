/*
 * Singleton callback used where a () -> Unit is required but nothing should happen.
 */
package com.teldano.w.calculator5

internal object RenderEmptyAction : (() -> Unit) {
    // No-op callback.
    override fun invoke() {
    }

}
