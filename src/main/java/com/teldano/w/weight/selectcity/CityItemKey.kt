/*
 * Maps a list index to a key using the supplied function.
 */
package com.teldano.w.weight.selectcity

class CityItemKey(
    private val key: (CityModel) -> Any,
    private val items: List<CityModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
