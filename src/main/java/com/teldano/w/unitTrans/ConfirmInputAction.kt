/*
 * Runs when the user confirms the input dialog. It parses the typed text and rejects anything
 * below 1 or not a number with a toast reading "最小输入1" (minimum input 1). Otherwise it picks the
 * converter from the runtime type of the dialog's unit, replaces the fragment's result list, hides
 * the keyboard and closes the dialog.
 */
package com.teldano.w.unitTrans

import androidx.compose.runtime.MutableState

import com.evlavo.utils.ToastUtil

class ConfirmInputAction(private val trans: FgtUnitTrans, private val tempStr: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // Empty or non-numeric text such as "abc" gives null, which goes to the toast branch just
        // as "0.5" does.
        val check = tempStr.value.toDoubleOrNull()
        if (check != null && check >= 1) {
            // A UnitBase that matches none of the four unit enums throws
            // NoWhenBranchMatchedException.
            val result: List<Pair<UnitBase, Double>> = when (trans.dialogUnit) {
                is LengthTrans.LengthUnit -> {
                    LengthTrans.calcByInput(check, trans.dialogUnit)
                }
                is AreaTrans.AreaUnit -> {
                    AreaTrans.calcByInput(check, trans.dialogUnit)
                }
                is WeightTrans.WeightUnit -> {
                    WeightTrans.calcByInput(check, trans.dialogUnit)
                }
                is BulkTrans.BulkUnit -> {
                    BulkTrans.calcByInput(check, trans.dialogUnit)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Clearing before adding means the list holds only this conversion's rows.
            trans.resultUnitList.clear()
            trans.resultUnitList.addAll(result)
            trans.hideSoftInput()
            trans.dialog = false
        } else {
            ToastUtil.s(trans.requireContext(), "最小输入1")
        }
    }

}
