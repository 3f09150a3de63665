/*
 * Forwards each new text value to the optional change callback; when the callback is null, nothing
 * happens.
 */
package com.teldano.w.weight.searchbar

internal class ValueChangeHandler(
    private val onChange: ((String) -> Unit)?
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onChange?.invoke(newValue)
    }
}
