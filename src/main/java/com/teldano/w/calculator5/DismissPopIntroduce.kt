/*
 * Hides the calculator intro popup by clearing the root fragment's flag.
 */
package com.teldano.w.calculator5

internal class DismissPopIntroduce(
    private val root: FgtRoot,
) : (() -> Unit) {
    override fun invoke() {
        root.showCalculatorPopIntroduce.value = false
    }

}
