/*
 * Binds a fixed string to a nullable callback as a no-argument function.
 */
package com.teldano.w.weight.searchbar

internal class ActionClickCallback(
    private val onActionClick: ((String) -> Unit)?,
    private val value: String
) : () -> Unit {

    override fun invoke() {
        onActionClick?.invoke(value)
    }
}
