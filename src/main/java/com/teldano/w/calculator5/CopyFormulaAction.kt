/*
 * Copies the part of data.formula between the first and any second "=", for example "5" from
 * "2+3=5", then shows a success toast.
 */
package com.teldano.w.calculator5

import com.blankj.utilcode.util.ClipboardUtils
import com.evlavo.utils.ToastUtil

class CopyFormulaAction(
    private val data: CalcHistoryBean,
    private val root: FgtRoot,
) : () -> Unit {
    override fun invoke() {
        ClipboardUtils.copyText(data.formula.split("=")[1])
        ToastUtil.s(root.requireContext(), "复制成功")
    }
}
