/*
 * Drives FgtMe inside AtyContainer against LocalApiServer. setUp starts the server, sets a sign-in
 * nickname, marks payments unpaid, clears the user and refreshes UserHolder so that its cached
 * state matches. openMe starts the fragment through AtyContainer.startFgt and builds the activity
 * Robolectric recorded. The helpers scroll to rows, wait up to ten seconds for text, and click
 * untitled icons by their on-screen bounds. signedIn logs in through the API on a background
 * coroutine and refreshes UserHolder, so a test can begin signed in; assertions then check both
 * the screen and the server's stored orders, feedback and users.
 */
package com.teldano.w.calculator5.me

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lanrevo.counter.core.AutoCalc
import com.st.helper.PayStandIn
import com.st.helper.SignInStandIn
import com.st.wechatutils.bean.WXUserInfo
import com.teldano.server.LocalApiServer
import com.teldano.w.api.api.CommonApiServiceHelper
import com.teldano.w.api.bean.request.LoginReq
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.calculator5.loadCalcConfig
import com.teldano.w.calculator5.loadConfig
import com.teldano.w.repository.UserHolder
import io.solbevel.solution.baseView.AtyContainer
import android.os.Looper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal centre (FgtMe) opened as the app opens it, against the local server replacement. */
@RunWith(RobolectricTestRunner::class)
class FgtMeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Read on each use rather than stored.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: LocalApiServer

    @Before
    fun setUp() {
        // start returns the handle that the tests use to read back orders, feedback and users.
        server = LocalApiServer.start()
        // Sets the property named by SignInStandIn.NICKNAME; the login test then expects this
        // nickname on the profile.
        System.setProperty(SignInStandIn.NICKNAME, "小明")
        PayStandIn.setPaidForTest(false)
        UserInfoHelper.getInstance().clearUserInfo()
        // Refreshes after clearing so that UserHolder does not keep a user from an earlier test.
        UserHolder.doRefresh()
    }

    private fun openMe() {
        // Under Robolectric, startFgt only records the launch intent, so the next started activity
        // is taken from the shadow application and built with setup() before FgtMe appears.
        AtyContainer.startFgt(app, FgtMe())
        Robolectric.buildActivity(AtyContainer::class.java, shadowOf(app).nextStartedActivity).setup()
        rule.waitForIdle()
    }

    /** Lets the clock run on (buttons ignore a second tap within a moment; tips go away). */
    private fun pause() {
        // Sleeps in real time and also advances the main looper by two seconds, which covers
        // delays measured by either clock.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    /** Taps a menu row of the scrolling page. */
    private fun tapRow(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun waitText(text: String, shown: Boolean = true) = rule.waitUntil(10_000) {
        // substring = true lets partial messages match; with shown = false it waits for the text
        // to disappear instead.
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == shown
    }

    /** Clicks a clickable that shows no text (an icon), the one [pick] chooses. */
    private fun clickIcon(pick: (List<androidx.compose.ui.geometry.Rect>) -> Int) {
        val all = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Icons are the clickable nodes without a Text property. pick receives their bounds and
        // returns an index into that filtered list, which is mapped back to the index among all
        // clickables.
        val icons = all.indices.filter { all[it].config.getOrNull(SemanticsProperties.Text) == null }
        rule.onAllNodes(hasClickAction())[icons[pick(icons.map { all[it].boundsInRoot })]].performClick()
    }

    /** Ticks the check box on the row of [text]. */
    private fun tickBeside(text: String) {
        val row = rule.onNodeWithText(text).performScrollTo().fetchSemanticsNode().boundsInRoot
        // Chooses the first icon whose vertical centre lies inside the row's bounds, which is the
        // check box on that line.
        clickIcon { icons -> icons.indexOfFirst { it.center.y in row.top..row.bottom } }
    }

    /** The return icon at the top. */
    private fun back() = clickIcon { icons -> icons.indices.minBy { icons[it].top } }

    /** Runs [block] off the main thread, running the main looper (the API answers there) until it is done. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    private fun signedIn(name: String) = await {
        // The !! makes the test fail here if the server refuses the login.
        CommonApiServiceHelper.getInstance().login(LoginReq.createFromWXUserInfo(WXUserInfo("wx-$name", name, "")))!!
    }.also { UserHolder.doRefresh() }

    @Test
    fun loginNeedsTheAgreementThenShowsTheSignInProfile() {
        openMe()
        rule.onNodeWithText("未登录").performClick()
        tapRow("微信登录")
        // With the agreement unticked, login stops at this tip and no user is stored.
        waitText("请先同意协议")
        assertFalse(UserInfoHelper.getInstance().userInfo.isLogin)

        // Lets the tip clear and the repeated-tap guard expire before the second attempt.
        pause()
        tickBeside("点击登录即表示同意用")
        tapRow("微信登录")

        waitText("小明")
        assertTrue(UserInfoHelper.getInstance().userInfo.isLogin)
        assertEquals("小明", UserHolder.username)
    }

    @Test
    fun vipGoodsComeFromTheServerAndPayingLeavesVipOff() {
        signedIn("小红")
        openMe()
        rule.onNodeWithText("VIP · 会员中心").performClick()
        waitText("年度会员")
        rule.onNodeWithText("月度会员").assertExists()
        rule.onNodeWithText("低至0.3元/天").assertExists() // 108 元 / 360 天
        rule.onNodeWithText("荐").assertExists()

        tapRow("年度会员")
        rule.onNodeWithText("确认支付", substring = true).performScrollTo().performClick()
        waitText("请先同意协议")
        // Counted before the agreed payment so that the test can wait for exactly one new order.
        val before = server.orders().size

        pause()
        tickBeside("我已阅读并同意")
        tapRow("确认支付 108.0 元")
        pause()
        rule.waitUntil(10_000) { server.orders().size == before + 1 }
        // The new order is the last one the server stored; goodsId is read from it as an int.
        assertEquals(3, server.orders().last().get("goodsId").asInt)

        // the payment answers cancelled: the order stays unpaid and the user is no VIP
        val user = await { CommonApiServiceHelper.getInstance().getUserInfo() }!!
        // All three views of VIP state must agree: the fresh server reply, the helper's cached
        // user and UserHolder.
        assertFalse(user.isVip)
        assertFalse(UserInfoHelper.getInstance().userInfo.isVip)
        assertFalse(UserHolder.isVip)
    }

    @Test
    fun feedbackNeedsBothFieldsAndIsStoredByTheServer() {
        openMe()
        tapRow("意见反馈")
        // Counted first so that the test can show the two rejected submissions sent nothing.
        val before = server.feedback().size
        rule.onNodeWithText("确认提交").performClick()
        waitText("请输入内容")
        // The first editable field takes the message and the second the contact, in screen order.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("希望增加汇率换算")
        rule.onNodeWithText("确认提交").performClick()
        waitText("请输入联系方式")
        assertEquals(before, server.feedback().size)

        rule.onAllNodes(hasSetTextAction())[1].performTextInput("13800000000")
        rule.onNodeWithText("确认提交").performClick()
        waitText("感谢您的反馈")
        // The server keeps both fields exactly as typed.
        val stored = server.feedback().last()
        assertEquals("希望增加汇率换算", stored.get("message").asString)
        assertEquals("13800000000", stored.get("contact").asString)
    }

    @Test
    fun settingsChangeTheCalculator() {
        openMe()
        tapRow("设置")
        rule.onNodeWithText("计算精度").performClick()
        rule.onNodeWithText("保留2位小数").performClick()
        rule.onNodeWithText("过大的数值自动使用科学计数法").performClick()
        // leaving the screen saves the settings
        back()
        waitText("关于我们")

        // Read back through loadCalcConfig, then applied to a new AutoCalc through loadConfig, so
        // the saved two digits reach the engine's numberScale.
        val config = app.loadCalcConfig()
        assertEquals(2, config.decimalDigits)
        assertTrue(config.autoScientificNotation)
        val calc = AutoCalc().apply { loadConfig(app) }
        assertEquals(2, calc.numberScale)
    }

    @Test
    fun aboutShowsTheVersion() {
        openMe()
        tapRow("关于我们")
        waitText("ver:2.0.0(200)")
    }

    @Test
    fun logoutClearsTheUser() {
        signedIn("小刚")
        openMe()
        waitText("小刚")
        tapRow("退出登录")
        // Logout takes effect only after this dialog is confirmed.
        rule.onNodeWithText("确 定").performClick()
        waitText("未登录")
        assertFalse(UserInfoHelper.getInstance().userInfo.isLogin)
        assertFalse(UserHolder.isLogin)
    }

    @Test
    fun cancelAccountClearsTheUserAndTheServerDropsIt() {
        // Keeps the server's id for the new user so that its removal can be checked afterwards.
        val id = signedIn("小李").id
        openMe()
        tapRow("注销账号")
        rule.onNodeWithText("确 定").performClick()
        waitText("未登录")
        assertFalse(UserHolder.isLogin)
        // After the account is cancelled, the server no longer returns a user for that id.
        assertNull(server.user(id))
    }
}
