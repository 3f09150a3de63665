/*
 * Describes one unit: des is its short symbol and title its display name.
 */
package com.teldano.w.unitTrans

interface UnitBase {

    val des: String
    val title: String
}
