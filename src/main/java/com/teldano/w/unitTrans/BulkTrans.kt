/*
 * Converts a volume given in any one BulkUnit into all eight volume units. calcByInput casts to
 * BulkUnit, then calcByInputLength brings the value to cubic metres and multiplies it back out by
 * each unit's per-cubic-metre factor.
 */
package com.teldano.w.unitTrans

import io.solbevel.solution.util.ext.divHigh
import io.solbevel.solution.util.ext.mulHigh

/**
 * 体积换算
 */
object BulkTrans : UnitTrans {

    enum class BulkUnit(override val des: String, override val title: String) : UnitBase {
        m3("m3", "立方米"), km3("km3", "立方千米"), mm3("mm3", "立方毫米"),
        l("l", "升"), dl("dl", "分升"), cl("cl", "厘升"),
        ml("ml", "毫升"), cuft("cuft", "立方英尺")
    }

    private fun calcByInputLength(input: Double, bu: BulkUnit): List<Pair<BulkUnit, Double>> {
        val list = mutableListOf<Pair<BulkUnit, Double>>()
        var value = input

        // Each factor is how many of that unit make one cubic metre, so it serves as the divisor
        // going in and the multiplier going out.
        val cuftFactor  =35.3146667
        val million=1000000
        val hundredThousand=100000
        val tenThousand=10000
        val thousand=1000
        val billion=1000000000
        val kmFactor=1e-09

        // For example, 250 ml becomes 250 / 1000000 = 0.00025 m3, which the lines below turn into
        // 0.25 l and 25 cl.
        when (bu) {
            BulkUnit.m3 -> {
            }
            BulkUnit.km3 -> value = value.divHigh(kmFactor)
            BulkUnit.mm3 -> value = value.divHigh(billion)
            BulkUnit.l -> value = value.divHigh(thousand)
            BulkUnit.dl -> value = value.divHigh(tenThousand)
            BulkUnit.cl -> value = value.divHigh(hundredThousand)
            BulkUnit.ml -> value = value.divHigh(million)
            BulkUnit.cuft -> value = value.divHigh(cuftFactor)
        }

        list.add(BulkUnit.m3 to value)
        list.add(BulkUnit.km3 to value.mulHigh(kmFactor))
        list.add(BulkUnit.mm3 to value.mulHigh(billion))
        list.add(BulkUnit.l to value.mulHigh(thousand))
        list.add(BulkUnit.dl to value.mulHigh(tenThousand))
        list.add(BulkUnit.cl to value.mulHigh(hundredThousand))
        list.add(BulkUnit.ml to value.mulHigh(million))
        list.add(BulkUnit.cuft to value.mulHigh(cuftFactor))
        return list
    }

    /**
     * Passing any UnitBase that is not a BulkUnit makes this cast throw ClassCastException.
     */
    override fun calcByInput(input: Double, ub: UnitBase): List<Pair<UnitBase, Double>> {
        return calcByInputLength(input, ub as BulkUnit)
    }

}
