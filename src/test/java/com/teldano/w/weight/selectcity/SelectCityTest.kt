/*
 * Checks that SelectCity's search field narrows the list by city name and that tapping a city
 * passes its CityModel to the callback.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The city picker: its search bar filters the cities by name, and a tap picks one. */
@RunWith(RobolectricTestRunner::class)
class SelectCityTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun searchFiltersAndTapSelects() {
        val cities = listOf(
            CityModel("北京", "B", true), CityModel("广州", "G", true), CityModel("贵阳", "G"), CityModel("上海", "S", true)
        )
        var picked: CityModel? = null
        // Only 上海 is a hot city; the callback stores the tapped model.
        rule.setContent { SelectCity(cityList = cities, hotCityList = listOf(cities[3])) { picked = it } }
        // Before any search the hot section and the full list are shown.
        rule.onNodeWithText("热门城市").assertIsDisplayed()
        rule.onNodeWithText("北京").assertIsDisplayed()

        rule.onNode(hasSetTextAction()).performTextInput("广")
        rule.waitForIdle()
        // Typing 广 hides the hot section and every city without it in its name.
        rule.onAllNodesWithText("北京").assertCountEquals(0)
        rule.onAllNodesWithText("热门城市").assertCountEquals(0)
        // 贵阳 shares 广州's letter G but is still hidden, so the filter goes by name, not by letter.
        rule.onAllNodesWithText("贵阳").assertCountEquals(0)
        rule.onNodeWithText("广州").performClick()
        // The callback gets the tapped CityModel.
        assertEquals("广州", picked?.city)
    }
}
