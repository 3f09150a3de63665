/*
 * Kinds of tax-screen input, each carrying a display label in des.
 */
package com.teldano.w.calculator5.tools

internal enum class TaxInputType(val des: String) {
    Income("月收入"), Welfare("五险一金"), TaxExpand("附加扣除"),
}
