/*
 * Converts one length into all seven length units. The input is first normalised to metres in
 * lengthR. Each unit's value is then derived back from metres with mulHigh and divHigh.
 * calcByInput is the UnitTrans entry point and casts its unit, so passing a non-LengthUnit throws
 * ClassCastException.
 */
package com.teldano.w.unitTrans

import io.solbevel.solution.logger.Logger
import io.solbevel.solution.util.ext.divHigh
import io.solbevel.solution.util.ext.mulHigh

object LengthTrans: UnitTrans {
    /**
     * des is the short symbol and title the display name. The result list follows this same order,
     * km to ft.
     */
    enum class LengthUnit: UnitBase {
        km {
            override val des: String get() = "km"
            override val title: String get() = "千米"
        },

        m {
            override val des: String get() = "m"
            override val title: String get() = "米"
        },

        dm {
            override val des: String get() = "dm"
            override val title: String get() = "分米"
        },

        cm {
            override val des: String get() = "cm"
            override val title: String get() = "厘米"
        },

        mm {
            override val des: String get() = "mm"
            override val title: String get() = "毫米"
        },
        inch {
            override val des: String get() = "in"
            override val title: String get() = "英寸"
        },

        ft{
            override val des: String get() = "ft"
            override val title: String get() = "英尺"
        }
    }

    override fun calcByInput(input: Double, ub: UnitBase): List<Pair<UnitBase, Double>> {
        return calcByInputLength(input, ub as LengthUnit)
    }

    private fun calcByInputLength(input: Double, lu: LengthUnit): List<Pair<LengthUnit, Double>> {
        var lengthR = 0.0
        val result = mutableListOf<Pair<LengthUnit, Double>>()
        // These are feet and inches per metre. The input branch divides by them to reach metres,
        // and the output list multiplies by them.
        val in2ft = 3.2808399
        val in2inch = 39.3700787

        // For example, 12 inch becomes 12 / 39.3700787 ≈ 0.3048 m, and the ft entry later becomes
        // 0.3048 × 3.2808399 ≈ 1.0.
        when (lu) {
            LengthUnit.km ->{
                lengthR = input.mulHigh(1000f)
            }
            LengthUnit.m -> {
                lengthR = input
                Logger.e("单位,cm,${lengthR},${lengthR}")
            }
            LengthUnit.dm -> {
                lengthR = input.divHigh(10)
            }
            LengthUnit.cm -> {
                Logger.e("单位,cm,${input},${input.divHigh(100)}")
                lengthR = input.divHigh(100)
            }
            LengthUnit.mm -> {
                lengthR = input.divHigh(1000)
            }
            LengthUnit.inch -> {
                lengthR = input.divHigh(in2inch)
            }
            LengthUnit.ft ->{
                lengthR = input.divHigh(in2ft)
            }
        }

        // Every entry is computed from the metre value, so the input unit's own entry comes back
        // to the input. For example, 5 cm gives 0.05 m, then 0.05 × 100 = 5 cm.
        result.add(LengthUnit.km to lengthR.divHigh(1000))
        result.add(LengthUnit.m to lengthR)
        result.add(LengthUnit.dm to lengthR.mulHigh(10))
        result.add(LengthUnit.cm to lengthR.mulHigh(100))
        result.add(LengthUnit.mm to lengthR.mulHigh(1000))
        result.add(LengthUnit.inch to lengthR.mulHigh(in2inch))
        result.add(LengthUnit.ft to lengthR.mulHigh(in2ft))


        return result
    }


}
