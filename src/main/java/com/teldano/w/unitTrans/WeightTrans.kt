/*
 * Converts a weight typed in one unit into the same weight in each of nine units, working through
 * grams. WeightUnit gives each unit a short symbol (des) and a display title. calcByInput casts
 * the generic unit to WeightUnit and hands off to calcByInputLength. That method first turns the
 * input into grams, then derives every unit from that gram value. Each factor constant is how much
 * of its unit one gram equals: multiply grams by it to reach the unit, divide a unit value by it
 * to get grams.
 */
package com.teldano.w.unitTrans

import io.solbevel.solution.util.ext.divHigh
import io.solbevel.solution.util.ext.mulHigh

object WeightTrans : UnitTrans {

    /**
     * Each constant overrides des and title in its own body. For jin, liang and qian both
     * properties return the same text.
     */
    enum class WeightUnit : UnitBase {
        g {
            override val des: String get() {
                return "g"
            }

            override val title: String get() {
                return "克"
            }
        },
        kg {
            override val des: String get() {
                return "kg"
            }

            override val title: String get() {
                return "千克"
            }
        },
        t {
            override val des: String get() {
                return "t"
            }

            override val title: String get() {
                return "吨"
            }
        },
        mg {
            override val des: String get() {
                return "mg"
            }

            override val title: String get() {
                return "毫克"
            }
        },
        ug {
            override val des: String get() {
                return "ug"
            }

            override val title: String get() {
                return "微克"
            }
        },
        lb {
            override val des: String get() {
                return "lb"
            }

            override val title: String get() {
                return "磅"
            }
        },
        jin {
            override val des: String get() {
                return "斤"
            }

            override val title: String get() {
                return "斤"
            }
        },
        liang {
            override val des: String get() {
                return "两"
            }

            override val title: String get() {
                return "两"
            }
        },
        qian {
            override val des: String get() {
                return "钱"
            }

            override val title: String get() {
                return "钱"
            }
        }
    }

    /**
     * millionFactor is 1000 × 1000 = 1,000,000, the micrograms in one gram.
     */
    private const val thousandFactor = 1000
    private const val millionFactor = 1000 * thousandFactor
    /**
     * Per-gram amounts: 1 g = 0.000001 t = 0.0022046 lb = 0.002 jin = 0.02 liang = 0.2 qian. So a
     * jin is 500 g, a liang 50 g and a qian 5 g.
     */
    private const val tonFactor = 0.000001
    private const val lbFactor = 0.0022046
    private const val jinFactor = 0.002
    private const val liangFactor = 0.02
    private const val qianFactor = 0.2

    private fun calcByInputLength(input: Double, bu: WeightUnit): List<Pair<WeightUnit, Double>> {
        val result = mutableListOf<Pair<WeightUnit, Double>>()

        // The when covers every enum constant, so a new unit won't compile until it gets a branch
        // here. Example: input 2 jin gives 2 / 0.002 = 1000 g.
        val g = when (bu) {
            WeightUnit.g -> input
            WeightUnit.kg -> input.mulHigh(thousandFactor)
            WeightUnit.mg -> input.divHigh(thousandFactor)
            WeightUnit.ug -> input.divHigh(millionFactor)
            WeightUnit.t -> input.divHigh(tonFactor)
            WeightUnit.lb -> input.divHigh(lbFactor)
            WeightUnit.jin -> input.divHigh(jinFactor)
            WeightUnit.liang -> input.divHigh(liangFactor)
            WeightUnit.qian -> input.divHigh(qianFactor)
        }
        // The output order is always g, kg, t, mg, ug, lb, jin, liang, qian, whatever the input
        // unit. The input unit is included and comes back converted through grams. Example: 1000 g
        // gives kg 1, t 0.001, mg 1,000,000, lb 2.2046 and jin 2.
        result.add(WeightUnit.g to g)
        result.add(WeightUnit.kg to g.divHigh(thousandFactor))
        result.add(WeightUnit.t to g.mulHigh(tonFactor))
        result.add(WeightUnit.mg to g.mulHigh(thousandFactor))
        result.add(WeightUnit.ug to g.mulHigh(millionFactor))
        result.add(WeightUnit.lb to g.mulHigh(lbFactor))
        result.add(WeightUnit.jin to g.mulHigh(jinFactor))
        result.add(WeightUnit.liang to g.mulHigh(liangFactor))
        result.add(WeightUnit.qian to g.mulHigh(qianFactor))

        return result
    }

    override fun calcByInput(input: Double, ub: UnitBase): List<Pair<UnitBase, Double>> {
        // The unchecked cast throws ClassCastException if ub is any UnitBase that is not a
        // WeightUnit.
        return calcByInputLength(input, ub as WeightUnit)
    }
}
