/*
 * A unit family that turns one input value into a value for each of its units.
 */
package com.teldano.w.unitTrans

interface UnitTrans {

    fun calcByInput(input: Double, ub: UnitBase): List<Pair<UnitBase, Double>>

}
