/*
 * Turns a per-city key function into an index-based key lookup.
 */
package com.teldano.w.weight.selectcity

class SearchListKey(val key: (CityModel) -> Any, private val items: List<CityModel>) :
    (Int) -> Any {
    override fun invoke(idx: Int): Any {
        return key(items[idx])
    }
}
