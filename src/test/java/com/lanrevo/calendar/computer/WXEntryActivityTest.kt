/*
 * Builds the intents WeChat would deliver, a sign-in answer to WXEntryActivity and a payment
 * answer to WXPayEntryActivity, and checks that each reaches the app's pending request. Before
 * each test, a WeChat sign-in is started through MeVM against LocalApiServer with the nickname
 * property set, and the test waits until its callback has run once. The sign-in test then expects
 * a second callback. The payment test first loads VIP goods and starts a WeChat order, then
 * delivers a cancelled PayResp and reads the toast that follows.
 */
package com.lanrevo.calendar.computer

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.lanrevo.counter.LanrevoTestHost.idleUntil
import com.st.helper.PayClient
import com.st.helper.SignInStandIn
import com.teldano.server.LocalApiServer
import com.teldano.w.calculator5.me.MeVM
import com.teldano.w.repository.UserHolder
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** WeChat's answers, through WXEntryActivity / WXPayEntryActivity, reach the app's pending sign-in or payment. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /** The intent WeChat sends back: the answer's bundle plus the SDK's message envelope and checksum. */
    private fun wechatIntent(command: Int, resp: BaseResp): Intent {
        // The same content string goes into both the extra and the checksum, so the two must stay
        // equal.
        val content = "weixin://sendresp?appid=test"
        // This value is used both as the _mmessage_sdkVersion extra and in the checksum call, so
        // both uses must change together.
        val sdk = 0x27000D00
        // BaseResp.toBundle writes the answer's fields, such as errCode and, for SendAuth, the
        // code, into the extras the entry activity reads.
        val extras = Bundle().also { resp.toBundle(it) }
        return Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", command)
    }

    private val aty by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private var signIns = 0

    /** The app's WeChat sign-in (MeVM, as FgtMe's 微信登录 starts it), with the nickname alone set. */
    @Before
    fun signIn() {
        LocalApiServer.start()
        // The nickname travels through a system property, which tearDown clears so it does not
        // reach later tests.
        System.setProperty(SignInStandIn.NICKNAME, "小林")
        MeVM().loginByWechat(aty) { signIns++ }
        // The test waits here until the first sign-in callback has run, so every test starts after
        // that sign-in has finished.
        idleUntil { signIns == 1 }
    }

    @After
    fun tearDown() {
        System.clearProperty(SignInStandIn.NICKNAME)
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun signInAnswerReachesTheAppsSignIn() {
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "abc" }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java,
            wechatIntent(ConstantsAPI.COMMAND_SENDAUTH, resp)).setup().get()
        // The second callback comes from the delivered sign-in answer; afterwards the username
        // equals the nickname set in @Before, and the entry activity finishes itself.
        idleUntil { signIns == 2 }
        assertEquals(2, signIns)
        assertEquals("小林", UserHolder.username)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun cancelledPaymentAnswerReachesTheAppsPayment() {
        val vm = MeVM()
        // getVipGoods is a suspend call, so it is launched in the view model's scope, and the test
        // waits until the goods list is filled.
        vm.viewModelScope.launch { vm.getVipGoods() }
        idleUntil { vm.vipGoods.isNotEmpty() }
        vm.viewModelScope.launch {
            vm.createOrderInfo(aty.window.decorView, aty.supportFragmentManager, vm.vipGoods[0], PayClient.WeChat)
        }
        // The order step already shows "微信支付失败！" before any answer arrives. The test waits for
        // that toast, then resets toasts so the next check sees only the one caused by the
        // cancelled answer.
        idleUntil { toast() == "微信支付失败！" }
        ShadowToast.reset()
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            wechatIntent(ConstantsAPI.COMMAND_PAY_BY_WX, resp)).setup()
        // The cancelled payment (ERR_USER_CANCEL) is reported with the same failure text.
        idleUntil { toast() != null }
        assertEquals("微信支付失败！", toast())
    }
}
