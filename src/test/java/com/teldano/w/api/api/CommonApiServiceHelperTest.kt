/*
 * Calls CommonApiServiceHelper's suspending requests against LocalApiServer, which setUp starts
 * together with a cleared user. await runs each call on Dispatchers.IO and keeps idling the main
 * looper until the call completes, so main-thread work the call depends on is not stuck behind the
 * blocked test thread. One test covers the encrypted request and reply path end to end. The other
 * checks that refused requests give null or false and leave nobody signed in.
 */
package com.teldano.w.api.api

import android.os.Looper
import com.teldano.server.LocalApiServer
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.constant.AppConfig
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The request envelope and the reply handling of the API helper, against the local server replacement. */
@RunWith(RobolectricTestRunner::class)
class CommonApiServiceHelperTest {

    @Before
    fun setUp() {
        LocalApiServer.start()
        UserInfoHelper.getInstance().clearUserInfo()
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    @Test
    fun encryptedRequestsAndRepliesRoundTrip() {
        // The flag is global; the finally block restores it so that later tests send plain
        // requests.
        AppConfig.API_ENCRYPTION = true
        try {
            val goods = await { CommonApiServiceHelper.getInstance().getVipGoods() }
            assertEquals(listOf("月度会员", "季度会员", "年度会员"), goods.map { it.title })
        } finally {
            AppConfig.API_ENCRYPTION = false
        }
    }

    @Test
    fun refusedRequestsGiveNullAndLeaveTheUserAlone() {
        // not signed in: the server refuses personal/info, logout and order creation
        assertNull(await { CommonApiServiceHelper.getInstance().getUserInfo() })
        assertNull(await { CommonApiServiceHelper.getInstance().logout() })
        assertFalse(await { CommonApiServiceHelper.getInstance().cancelUser() })
        // The failed calls must not leave a signed-in user behind.
        assertFalse(UserInfoHelper.getInstance().userInfo.isLogin)
    }
}
