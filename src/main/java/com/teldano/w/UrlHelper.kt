/*
 * Builds agreement page URLs for the current app channel and checks over HTTP whether each
 * channel-specific page is reachable. If it is not, the plain default URL is used instead. Each
 * getter inserts the trimmed channel name before ".html" and probes the result with checkUrl. It
 * waits for the answer inside runBlocking, so the calling thread is blocked until the probe ends.
 * The IPC getters return a fixed registration string only for listed channels, and showIPC depends
 * on that string being non-blank.
 */
package com.teldano.w

import android.util.Log
import com.evlavo.basicdemo.MyApplication
import io.solbevel.solution.compose.channel.ChannelUtilsKt
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object UrlHelper {

    /**
     * 判断URL是否可用
     * @param url 判断的URL地址
     * @param waitMilliSecond 等待的时间(毫秒)
     * @return true/false
     */
    private suspend fun checkUrl(url: String, waitMilliSecond: Int): Boolean {
        // Starts false, so a failed connect, any thrown exception or an unaccepted response code
        // all yield false.
        var result = false
        return withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.useCaches = false
                connection.instanceFollowRedirects = true
                connection.connectTimeout = waitMilliSecond
                connection.readTimeout = waitMilliSecond

                try {
                    // Connect failures return early, but the enclosing finally still runs and
                    // disconnects.
                    connection.connect()
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = false
                    return@withContext result
                }

                val responseCode: Int = connection.getResponseCode()
                // Codes 1xx–3xx count as reachable, so a 404 or 500 returns false.
                if (responseCode in 100..399) {
                    result = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            } finally {
                connection?.disconnect()
            }
            return@withContext result
        }
    }

    fun getPrivacyUrl(): String {
        val defUrl = "https://www.agreement-host.example/prod/ad-platform/app-agreement/com-sample-computer_privacy.html"
        // Replace acts on every ".html" in the URL. Here there is one, so channel "abc" turns
        // "..._privacy.html" into "..._privacy_abc.html".
        val s = defUrl.replace(".html", "_" + ChannelUtilsKt.getChannel(MyApplication.mContext).trim() + ".html")
        // Blocks the calling thread. Because connect and read each get 3500 ms, the wait can
        // exceed seven seconds before the fallback is chosen.
        return runBlocking {
            Log.d("渠道", "channel:$s   o:$defUrl")
            if (!checkUrl(s, 3500)) {
                return@runBlocking defUrl
            } else {
                return@runBlocking s
            }
        }
    }

    fun getUserUrl(): String {

        val defUrl = "https://www.agreement-host.example/prod/ad-platform/app-agreement/com-sample-computer_user.html"
        // Same channel suffixing and fallback as getPrivacyUrl, applied to the user agreement
        // page.
        val s = defUrl.replace(".html", "_" + ChannelUtilsKt.getChannel(MyApplication.mContext).trim() + ".html")
        return runBlocking {
            Log.d("渠道", "channel:$s   o:$defUrl")

            if (!checkUrl(s, 3500)) {
                return@runBlocking defUrl
            } else {
                return@runBlocking s
            }
        }
    }

    fun getVipUrl(): String {

        val defUrl = "http://www.vip-host.example/prod/ad-platform/app-agreement/com-sample-computer_vip.html"
        // Same pattern as the other getters, applied to the http page.
        val s = defUrl.replace(".html", "_" + ChannelUtilsKt.getChannel(MyApplication.mContext).trim() + ".html")
        return runBlocking {
            Log.d("渠道", "channel:$s   o:$defUrl")
            if (!checkUrl(s, 3500)) {
                return@runBlocking defUrl
            } else {
                return@runBlocking s
            }
        }
    }

    fun getIPC(): String {
        // Reads the channel through KApplication.instance, whereas the URL getters use
        // MyApplication.mContext.
        val channel = ChannelUtilsKt.getChannel(KApplication.instance).trim()
        // Only the seven listed channels get a non-blank string, and every other channel gets "".
        return if (channel == ChannelList.huawei || channel == ChannelList.xiaomi || channel == ChannelList.oppo ||
            channel == ChannelList.vivo|| channel == ChannelList.baidu|| channel == ChannelList.yingyongbao ||channel == ChannelList.honor){
            "渝ICP备2023002968号-17A"
        }else{
            ""
        }
    }
    fun showIPC(): Boolean {
        return getIPC().isNotBlank()
    }

    fun getIPC_Url(): String {
        return "https://beian.miit.gov.cn/"
    }


    /**
     * Returns a fixed URL with no channel suffix and no reachability probe.
     */
    fun getPersonInfoUrl(): String {
        return "https://www.pet-host.example/prod/ad-platform/app-agreement/com-sample-pet_userCollect.html"
    }

    fun getShareInfoUrl(): String {
        return "https://www.pet-host.example/prod/ad-platform/app-agreement/com-sample-pet_userShare.html"
    }

}
