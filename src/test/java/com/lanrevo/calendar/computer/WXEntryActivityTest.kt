package com.lanrevo.calendar.computer

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.st.wechatutils.WXchatListener
import com.st.wechatutils.WechatHelper
import com.st.wechatutils.bean.WXUserInfo
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val events = ArrayList<String>()

    /** The intent WeChat sends back: the answer's bundle plus the SDK's message envelope and checksum. */
    private fun wechatIntent(command: Int, resp: BaseResp): Intent {
        val content = "weixin://sendresp?appid=test"
        val sdk = 0x27000D00
        val extras = Bundle().also { resp.toBundle(it) }
        return Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", command)
    }

    private fun listen() {
        WechatHelper.resultListener = object : WXchatListener() {
            override fun onLoginSuccess(wxUserInfo: WXUserInfo) { events += "login" }
            override fun onSuccess(result: String) { events += "paid" }
            override fun onFailed(e: Exception) { events += "failed" }
        }
    }

    @After
    fun tearDown() {
        WechatHelper.resultListener = null
    }

    @Test
    fun signInAnswerReachesListener() {
        listen()
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "abc" }
        val aty = Robolectric.buildActivity(WXEntryActivity::class.java,
            wechatIntent(ConstantsAPI.COMMAND_SENDAUTH, resp)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("login"), events)
        assertTrue(aty.isFinishing)
    }

    @Test
    fun cancelledPaymentReachesListener() {
        listen()
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            wechatIntent(ConstantsAPI.COMMAND_PAY_BY_WX, resp)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed"), events)
    }
}
