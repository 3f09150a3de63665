/*
 * Closes the input dialog by clearing the fragment's dialog flag.
 */
package com.teldano.w.unitTrans

class HideDialogAction(private val trans: FgtUnitTrans) : () -> Unit {
    override fun invoke() {
        trans.dialog = false
    }
}
