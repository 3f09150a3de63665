/*
 * Drives the app's start-up under Robolectric. Each test launches AtyMain through start(), which
 * records the scenario so that tearDown can close it; tearDown also removes any security manager a
 * test installed. The empty compose rule attaches to whatever Compose content the launched
 * activity sets, and tests wait on it or on the shadowed main looper before asserting. Preference
 * and holder state, such as UserHolder.showBannerAd and the hint flag, is static and lasts across
 * tests in one JVM. That is why dismissHint checks before clicking and why tests set the values
 * they rely on first.
 */
package com.teldano.w

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanrevo.computer.R
import com.teldano.w.calculator5.FgtRoot
import com.teldano.w.repository.UserHolder
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.util.FlowBus
import io.solbevel.solution.util.FlowEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.startup.InitializationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.time.Duration

/** The start path: KApplication, AtyMain hosting FgtRoot, the first-run hint, back and exit. */
@RunWith(RobolectricTestRunner::class)
class AtyMainTest {
    /**
     * createEmptyComposeRule launches nothing itself; it finds the Compose hierarchy of the
     * activity that start() launches, so start() must run before any node query.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Kept so that tearDown can close the last launched activity; a test that relaunches closes
     * the previous scenario before start() overwrites this.
     */
    private var scenario: ActivityScenario<AtyMain>? = null

    @After
    fun tearDown() {
        // Removes the exit-trapping manager of the back-press test, otherwise every later
        // System.exit check in this JVM would throw ExitCalled.
        System.setSecurityManager(null)
        scenario?.close()
    }

    /**
     * Waits for Compose to go idle so that FgtRoot's tabs and any hint dialog exist before the
     * first query.
     */
    private fun start(): ActivityScenario<AtyMain> = ActivityScenario.launch(AtyMain::class.java).also {
        scenario = it
        compose.waitForIdle()
    }

    /** KApplication's preferences are static, so a test run earlier in this JVM may have dismissed it already. */
    private fun dismissHint() {
        // fetchSemanticsNodes gives an empty list when nothing matches, so this tolerates an
        // absent hint, where a click through onNodeWithText would fail.
        if (compose.onAllNodesWithText("我知道了").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithText("我知道了").performClick()
            compose.waitForIdle()
        }
    }

    @Test
    fun startUpReachesFgtRootWithItsTabs() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is KApplication)
        assertSame(app, KApplication.instance)
        // The theme colour is set by the application during start-up, before any activity exists.
        assertEquals(ThisLightColor.appColor, AppThemeHolder.appColor)
        start().onActivity { aty ->
            assertTrue(aty.supportFragmentManager.findFragmentById(R.id.fgt_container) is FgtRoot)
            assertSame(aty, KApplication.instance.atyMain)
        }
        listOf("计算器", "多功能", "记事本").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun feedAdErrorEventHidesTheBanner() {
        // Set to true first so that the later assertFalse proves the event changed it.
        UserHolder.showBannerAd.value = true
        start()
        FlowBus.produceEventGlobal(FlowEvent("someOtherEvent"))
        // Idling the main looper for 50 ms lets the bus collectors run; the unrelated event must
        // leave the banner on, so only "loadFeedAdError" hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(UserHolder.showBannerAd.value)
        FlowBus.produceEventGlobal(FlowEvent("loadFeedAdError"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertFalse(UserHolder.showBannerAd.value)
    }

    @Test
    fun firstRunHintIsStoredOnceDismissed() {
        // Forces the hint on whatever earlier tests stored, because the flag lives in static
        // preferences.
        KApplication.dataSaverPreferences.saveData("FgtRoot.showCalculatorPopIntroduce", true)
        start()
        compose.onNodeWithText("长按可切换计算器").assertExists()
        dismissHint()
        compose.onNodeWithText("长按可切换计算器").assertDoesNotExist()
        // Drains pending main-looper work before the stored flag is read back.
        shadowOf(Looper.getMainLooper()).idle()
        // a new start reads the stored flag
        assertFalse(KApplication.dataSaverPreferences.readData("FgtRoot.showCalculatorPopIntroduce", true))
        // The relaunched FgtRoot must read false from preferences and skip the hint, while the
        // tabs still appear.
        scenario!!.close()
        start()
        compose.onNodeWithText("长按可切换计算器").assertDoesNotExist()
        compose.onNodeWithText("计算器").assertExists()
    }

    @Test
    fun backgroundFlagFollowsTheApp() {
        // Android creates the manifest's startup provider before the app runs; Robolectric waits for a query
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanrevo.computer.androidx-startup")
        start()
        assertFalse(KApplication.instance.inBackground)
        // CREATED pauses and stops the only activity, so the process lifecycle sees no started
        // activity.
        scenario!!.moveToState(Lifecycle.State.CREATED)
        // ProcessLifecycleOwner reports the pause 700 ms after the last activity paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(KApplication.instance.inBackground)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        assertFalse(KApplication.instance.inBackground)
    }

    @Test
    fun hintFlagStoredAsTextIsRestoredByItsConverter() {
        val prefs = KApplication.dataSaverPreferences
        prefs.saveData("FgtRoot.showCalculatorPopIntroduce", "false")
        // Each new FgtRoot reads the stored flag when it is built; saving text in place of a
        // boolean checks that its converter parses strings, and the two texts give opposite
        // values.
        assertFalse(FgtRoot().showCalculatorPopIntroduce.value)
        prefs.saveData("FgtRoot.showCalculatorPopIntroduce", "")
        assertTrue(FgtRoot().showCalculatorPopIntroduce.value)
    }

    /** Blankj's ToastUtils puts its text in a view of its own: read the latest toast's TextView. */
    private fun latestToastText(): String? {
        // Returns null if no toast was shown. Otherwise it prefers the shadow's text and falls
        // back to a depth-first walk of the toast's view for the first TextView.
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.let { return it }
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text?.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        @Suppress("DEPRECATION")
        return find(toast.view)
    }

    /**
     * Thrown from checkExit so that System.exit unwinds as an exception carrying its status
     * instead of ending the JVM.
     */
    private class ExitCalled(val status: Int) : SecurityException()

    @Test
    fun backOnceShowsTheHintTwiceWithin2sExits() {
        start()
        dismissHint()
        val exitHint = ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.exit_press_again)
        /**
         * checkPermission is overridden to allow everything, so the only changed behaviour is the
         * trapped exit.
         */
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        scenario!!.onActivity { aty ->
            aty.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(exitHint, latestToastText())
            assertFalse(aty.isFinishing)
            // more than 2 s later the first press counts again: another hint, no exit
            Thread.sleep(2100) // AtyMain times the presses with System.currentTimeMillis
            // Clears the first toast so that the next assertion can only see the second hint.
            ShadowToast.reset()
            aty.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(exitHint, latestToastText())
            // A press within 2 s of the previous one calls System.exit(0), which the manager turns
            // into ExitCalled; reaching fail means no exit happened.
            try {
                aty.onBackPressedDispatcher.onBackPressed()
                fail("a second back within 2 s exits")
            } catch (e: ExitCalled) {
                assertEquals(0, e.status)
            }
        }
    }
}
