/*
 * Click callback handing its bound hot city to the optional handler.
 */
package com.teldano.w.weight.selectcity

class HotCityClickAction(private val onSelect: ((CityModel) -> Unit)?, private val model: CityModel) :
    () -> Unit {
    override fun invoke() {
        onSelect?.invoke(model)
    }
}
