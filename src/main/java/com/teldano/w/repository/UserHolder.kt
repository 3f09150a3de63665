/*
 * Keeps the signed-in user's login and VIP display state as persisted Compose state, each value
 * stored under a key prefixed with tag. refresh and clean hand doRefresh and doClean to
 * CoroutineTaskHelper. doRefresh derives every field from UserInfoHelper and BaseContent. doClean
 * wipes the stored user info and resets the fields to their defaults. Both write refreshMs last,
 * so observers of the timestamp know the user fields were just rewritten.
 */
package com.teldano.w.repository

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evlavo.basicdemo.util.DateUtils
import com.teldano.w.KApplication
import com.teldano.w.api.bean.base.BaseContent
import com.teldano.w.api.bean.response.UserInfoHelper
import io.solbevel.solution.compose.helper.DataSaverConfig
import io.solbevel.solution.compose.helper.DataSaverInterface
import io.solbevel.solution.compose.helper.DataSaverMutableState
import io.solbevel.solution.compose.helper.DataSaverPreferences
import io.solbevel.solution.compose.helper.SavePolicy
import io.solbevel.solution.compose.helper.typeRestoreConverters
import io.solbevel.solution.logger.Logger
import io.solbevel.solution.util.coroutine.CoroutineTaskHelper

object UserHolder {
    /**
     * Prefix for every persisted key, giving keys such as "UserHolder.isLogin".
     */
    private val tag = "UserHolder."

    private val def_username = "未登录"

    private const val def_userHeader = ""

    private const val def_vipDes = "开通会员"
    private const val def_vipTimeDes = "未开通"

    /**
     * Plain in-memory state, not persisted like the delegated properties below.
     */
    val showBannerAd: MutableState<Boolean> = mutableStateOf(true)

    // Reads the persisted value; if the stored type does not match, falls back to the registered restore converter.
    private inline fun <reified T : Any> savedStateOf(key: String, default: T): DataSaverMutableState<T> {
        val dataSaver: DataSaverInterface = DataSaverPreferences(KApplication.instance)
        val value: T = try {
            dataSaver.readData(key, default)
        } catch (e: Exception) {
            // With no restore converter for T, the original read error propagates. Otherwise the
            // value is reread as a string, and an empty stored string falls back to default.
            val restore = DataSaverConfig.typeRestoreConverters[T::class.java] ?: throw e
            val saved = dataSaver.readData(key, "")
            if (saved == "") default else restore(saved) as T
        }
        // Used as a property delegate below, so each assignment to those properties goes through
        // this saver with SavePolicy.IMMEDIATELY.
        return DataSaverMutableState(dataSaver, key, value, SavePolicy.IMMEDIATELY, true)
    }

    var isLogin by savedStateOf(tag + "isLogin", false)
    var username by savedStateOf(tag + "username", def_username)
    var userHeader by savedStateOf(tag + "userHeader", def_userHeader)
    var isVip by savedStateOf(tag + "isVip", false)
    var vipDes by savedStateOf(tag + "vipDes", def_vipDes)
    var vipTimeDes by savedStateOf(tag + "vipTimeDes", def_vipTimeDes)

    /**
     * Milliseconds of the last refresh or clean. A new value tells observers the user fields
     * changed.
     */
    val refreshMs: MutableState<Long> = mutableStateOf(0L)


    /**
     * True for the placeholder literal, which equals def_username, or for a blank name. A null
     * nickname stored as "" therefore also counts as not logged in.
     */
    fun notLogin(
        u:String = this.username
    ):Boolean{
        return u == "未登录"
                || u.isBlank()
    }

    @Composable
    fun getWelcomeTip(username:String):String{


        val notLogin = notLogin(username)
        // The tip depends only on notLogin for the given name, not on isLogin.
        return if (notLogin){
            "登录使用更多功能"
        }else{
            "欢迎使用"
        }
    }

    // ======= data refresh =======
    internal fun doRefresh(){
        val userInfo = UserInfoHelper.getInstance().userInfo
        Logger.d("ddd 用户信息刷新,${userInfo}")
        // Both the login flag and non-null user info are required; otherwise the fields fall back
        // to defaults.
        if (BaseContent.getInstance().isLogin() && userInfo != null){
            isLogin = true
            username = userInfo.nickname ?: ""
            userHeader = userInfo.avatar ?:""
        }else{
            isLogin = false
            username = def_username
            userHeader = ""
        }

        // The VIP fields need the same login check plus isVip, so a logged-out VIP gets the
        // non-VIP defaults.
        if (userInfo != null && userInfo.isVip && BaseContent.getInstance().isLogin()) {
            isVip = true
            vipDes = "已开通"
            // DateUtils.isLongVip picks the permanent label; otherwise the raw vipExpireDate is
            // appended to the expiry label.
            if (DateUtils.isLongVip(userInfo.vipExpireDate)) {
                vipTimeDes = "永久VIP至尊用户"
            } else {
                vipTimeDes = "会员到期：" + userInfo.vipExpireDate
            }
        } else {
            isVip = false
            vipDes = def_vipDes
            vipTimeDes = def_vipTimeDes
        }

        // Written last so the timestamp changes only after all the fields above are set.
        refreshMs.value = System.currentTimeMillis()
    }

    internal fun doClean(){
        // Clearing the cached info first means a later doRefresh cannot bring back the old user.
        UserInfoHelper.getInstance().clearUserInfo()

        isLogin = false
        isVip = false
        username = def_username
        userHeader = ""
        vipDes = def_vipDes
        vipTimeDes = def_vipTimeDes

        refreshMs.value = System.currentTimeMillis()
    }

    fun clean(){
        // The reset runs through CoroutineTaskHelper, so callers should watch refreshMs rather
        // than assume the fields have changed when clean returns.
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            doClean()
        }
    }
    fun refresh(){
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            doRefresh()
        }
    }
}
