/*
 * Converts an area given in any one AreaUnit into all eight area units. calcByInput casts the
 * generic UnitBase to AreaUnit and passes it to calcByInputLength. That method first brings the
 * input to square metres, then scales the result out to every unit and returns unit-value pairs.
 */
package com.teldano.w.unitTrans

import io.solbevel.solution.util.ext.divHigh
import io.solbevel.solution.util.ext.mulHigh

/**
 * 面积换算
 */
object AreaTrans : UnitTrans {

    enum class AreaUnit(override val des: String, override val title: String) :
        UnitBase {
        m2("m2", "平方米"), km2("km2", "平方千米"), ha2("ha2", "公顷"), are2(
            "are2",
            "公亩"
        ),
        dm2("dm2", "平方分米"), cm2("cm2", "平方厘米"), mm2("mm2", "平方毫米"), sq_in(
            "sq.in",
            "平方英寸"
        )
    }

    private fun calcByInputLength(input: Double, bu: AreaUnit): List<Pair<AreaUnit, Double>> {
        val list = mutableListOf<Pair<AreaUnit, Double>>()
        var value = input
        // factors relative to one square metre
        val sqInFactor=	1550.0031
        val areFactor=		0.01
        val haFactor=		0.0001
        val kmFactor=		1e-06
        val hundred=		100
        val tenThousand=10000
        val million=1000000
        // Brings the input to square metres by dividing by that unit's per-square-metre factor.
        // For example, 5 cm2 becomes 5 / 10000 = 0.0005 m2, and m2 input passes through unchanged.
        when (bu) {
            AreaUnit.m2 -> {
            }
            AreaUnit.mm2 -> value = value.divHigh(million)
            AreaUnit.cm2 -> value = value.divHigh(tenThousand)
            AreaUnit.dm2 -> value = value.divHigh(hundred)
            AreaUnit.km2 -> value = value.divHigh(kmFactor)
            AreaUnit.ha2 -> value = value.divHigh(haFactor)
            AreaUnit.are2 -> value = value.divHigh(areFactor)
            AreaUnit.sq_in -> value = value.divHigh(sqInFactor)
        }
        // The output order is fixed, differs from enum order and includes the input unit itself;
        // continuing the example, 0.0005 m2 yields 500 mm2 and back to 5 cm2.
        list.add(AreaUnit.m2 to value)
        list.add(AreaUnit.mm2 to value.mulHigh(million))
        list.add(AreaUnit.cm2 to value.mulHigh(tenThousand))
        list.add(AreaUnit.dm2 to value.mulHigh(hundred))
        list.add(AreaUnit.km2 to value.mulHigh(kmFactor))
        list.add(AreaUnit.ha2 to value.mulHigh(haFactor))
        list.add(AreaUnit.are2 to value.mulHigh(areFactor))
        list.add(AreaUnit.sq_in to value.mulHigh(sqInFactor))
        return list
    }

    /**
     * Passing any UnitBase that is not an AreaUnit makes this cast throw ClassCastException.
     */
    override fun calcByInput(input: Double, ub: UnitBase): List<Pair<UnitBase, Double>> {
        return calcByInputLength(input, ub as AreaUnit)
    }

}
