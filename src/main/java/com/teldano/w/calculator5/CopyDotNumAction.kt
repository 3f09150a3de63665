/*
 * Copies info.dotNumResult to the clipboard and shows a success toast, or shows a refusal toast
 * instead when the result is blank.
 */
package com.teldano.w.calculator5

import com.blankj.utilcode.util.ClipboardUtils
import com.lanrevo.counter.bean.CalculatorScoreBean
import com.evlavo.utils.ToastUtil

class CopyDotNumAction(
    private val info: CalculatorScoreBean,
    private val root: FgtRoot,
) : () -> Unit {
    override fun invoke() {
        val copyStr = info.dotNumResult
        // isBlank also catches whitespace-only results, so nothing is copied for them.
        if (copyStr.isBlank()) {
            ToastUtil.s(root.requireContext(), "不可复制")
            return
        }
        ClipboardUtils.copyText(copyStr)
        ToastUtil.s(root.requireContext(), "复制成功")
    }
}
