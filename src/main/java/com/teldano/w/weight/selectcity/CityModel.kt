package com.teldano.w.weight.selectcity

/** A city of the picker: its name, its index letter, and whether a letter header goes before it. */
data class CityModel(
    val city: String,
    val tagIndex: String,
    val isShowSuspension: Boolean = false,
)

/** Position of the first city indexed under tag, -1 when none is. */
fun getPositionByTag(list: List<CityModel>, tag: String): Int = list.indexOfFirst { it.tagIndex == tag }
