/*
 * Hosts FgtUnitTrans in AtyContainer as the app does and checks the converted values shown for one
 * base unit on the first tab and after switching to 重量换算. startFgt only records the intent under
 * Robolectric, so it is read from the shadow application and launched by hand; use closes the
 * scenario at the end.
 */
package com.teldano.w.unitTrans

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.solbevel.solution.baseView.AtyContainer
import io.solbevel.solution.baseView.AtyContainer.Companion.startFgt
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FgtUnitTransTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun hostedByAtyContainer_convertsOneBaseUnitPerTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startFgt(app, FgtUnitTrans())
        val intent: Intent = shadowOf(app).nextStartedActivity
        ActivityScenario.launch<AtyContainer>(intent).use {
            rule.onNodeWithText("单位换算").assertExists()
            // 1 m
            rule.onNodeWithText("厘米").assertExists()
            // One base unit on the first tab shows 100 in 厘米 and 3.2808399 in another row.
            rule.onNodeWithText("100").assertExists()
            rule.onNodeWithText("3.2808399").assertExists()
            // 1 kg = 2 斤 = 20 两
            rule.onNodeWithText("重量换算").performClick()
            // After the tab switch, the rows show one base unit of weight again.
            rule.onNodeWithText("20").assertExists()
            rule.onNodeWithText("2.2046").assertExists()
        }
    }
}
