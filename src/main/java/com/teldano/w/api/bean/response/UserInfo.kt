/*
 * A mutable user account model that serializes itself to JSON in toString and takes its avatar and
 * nickname from third-party login profiles. The VIP flag is stored as an integer in vip and
 * exposed as a boolean, and the expiry date is kept as a millisecond string but read back
 * formatted.
 */
package com.teldano.w.api.bean.response

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.teldano.w.api.util.DateStyle
import com.st.tencentutils.QQUserInfo
import com.st.wechatutils.bean.WXUserInfo

class UserInfo {
    var id = 0
    var userType = 0
    var nickname: String? = null
    var avatar: String? = null
    var mobile: String? = null
    var openid: String? = null
    var vip = 0

    var password: String? = null

    //创建时间
    var createTime: String? = null
    var deviceId: String? = null
    var deviceType = 0
    var shareCode: String? = null
    var apiKey: String? = null

    /**
     * This maps onto vip: setting true writes 1 and false writes 0. Only exactly 1 reads as true,
     * so a stored vip of 2 reads false.
     */
    var isVip: Boolean
        get() = vip == 1
        @JvmName("setIsVip")
        set(value) {
            vip = if (value) 1 else 0
        }

    // Stored as epoch millis; formatted on read, falling back to the raw value
    var vipExpireDate: String = ""
        get() = try {
            TimeUtils.millis2String(field.toLong(), DateStyle.YYYY_MM_DD.value)
        } catch (e: Exception) {
            e.printStackTrace()
            // Text that is not a number, including the empty default, makes toLong throw. An empty
            // value then reads as "Unknown".
            if (TextUtils.isEmpty(field)
            ) "Unknown" else field
        }
    var repairCountNormal = 0
    var repairCountVip = 0
    var token: String? = null
    var isLogin = false
    /**
     * This is always false, whatever vipExpireDate holds.
     */
    val isVipExpired: Boolean
        get() = false
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    fun updateUserInfoFromQQLogin(qqUserInfo: QQUserInfo) {
        avatar = qqUserInfo.figureurl
        nickname = qqUserInfo.nickname
    }

    fun updateUserInfoFromWeChatLogin(wxUserInfo: WXUserInfo) {
        avatar = wxUserInfo.headimgurl
        nickname = wxUserInfo.nickname
    }
}
