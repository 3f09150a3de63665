/*
 * A no-op parameterless callback; invoking it does nothing at all.
 */
package com.teldano.w.api.api

internal object FeedBackDoneAction : () -> Unit {
    override fun invoke() {
    }

}
