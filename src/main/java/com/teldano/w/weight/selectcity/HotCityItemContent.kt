/*
 * Lazy-list item content that renders the whole hot-city list with HotCity and passes the optional
 * onSelect through.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class HotCityItemContent(
    private val hotCityList: List<CityModel>,
    private val onSelect: ((CityModel) -> Unit)?
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HotCity(hotCityList, onSelect)
    }
}
