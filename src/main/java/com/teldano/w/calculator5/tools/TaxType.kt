/*
 * Two-value enum selecting the tax calculation kind, labelled by des.
 */
package com.teldano.w.calculator5.tools

//个税屏,劳务报酬还是年终奖
internal enum class TaxType(val des: String) {
    Income("劳务报酬"),
    Reward("年终奖")
}
