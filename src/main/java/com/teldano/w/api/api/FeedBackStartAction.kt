/*
 * A no-op parameterless callback; invoking it has no effect whatsoever.
 */
package com.teldano.w.api.api

internal object FeedBackStartAction : () -> Unit {
    override fun invoke() {
    }
}
