/*
 * Drives the account screens: which sub-page is shown, the VIP goods list, feedback, purchases,
 * login and logout. Compose observes showType, vipGoods and reRender, and the methods update them.
 * A purchase first creates a server order for the chosen goods, then passes the returned
 * parameters to the Alipay or WeChat SDK. A successful purchase refreshes the user info on
 * KApplication.appScope. QQ or WeChat login gets the third-party profile first, then calls the
 * server login through goLoginService. Logout and account cancellation ask for confirmation in a
 * dialog, then clear UserHolder and set reRender.
 */
package com.teldano.w.calculator5.me

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.solbevel.compose.modal.EmoDialogMsg
import io.solbevel.compose.modal.emoDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.hardlove.common.utils.ClickUtil
import com.teldano.w.KApplication
import com.teldano.w.Tip
import com.teldano.w.api.api.CommonApiServiceHelper
import com.teldano.w.api.bean.request.CreateOrderReq
import com.teldano.w.api.bean.request.LoginReq
import com.teldano.w.api.bean.response.AliPayOrderInfo
import com.teldano.w.api.bean.response.Goods
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.bean.response.WxPayOrderInfo
import com.teldano.w.log
import com.teldano.w.repository.UserHolder
import com.st.alipay.AlipayHelper
import com.st.alipay.OnAliPayListener
import com.st.helper.PayClient
import com.st.tencentutils.QQUserInfo
import com.st.tencentutils.TencentHelper
import com.st.tencentutils.TencentListener
import com.st.wechatutils.WXchatListener
import com.st.wechatutils.WechatHelper
import com.st.wechatutils.bean.WXUserInfo
import io.solbevel.compose.core.ex.findActivity
import io.solbevel.compose.modal.EmoModalAction
import io.solbevel.solution.baseView.BaseRootFragmentLast
import io.solbevel.solution.compose.composeTheme.AppTheme
import io.solbevel.solution.logger.Logger
import kotlinx.coroutines.launch

class MeVM : ViewModel() {


    /**
     * The constructor argument is not kept as a property, so only the entry names and their order
     * can be read from an instance.
     */
    enum class FgtMeShowType(num: Int) {
        None(-1), Me(0), Login(1), Vip(2), Feedback(3), About(4), Set(5)
    }

    /**
     * Starts on Me, the root page; doBack uses Me to choose between going up a level and leaving
     * the fragment.
     */
    val showType = mutableStateOf(FgtMeShowType.Me)
    /**
     * Only ever set to true here, after logout or cancellation clears UserHolder; the observer
     * must reset it to react to a later change.
     */
    val reRender = mutableStateOf(false)

    /**
     * Example: on Vip, one back press sets showType to Me; a second press calls
     * fgt.atySupportBack(). With a null fgt, back on Me does nothing.
     */
    fun doBack(fgt: BaseRootFragmentLast? = null) {
        when (showType.value) {
            FgtMeShowType.Me -> fgt?.atySupportBack()
            else -> showType.value = FgtMeShowType.Me
        }
    }


    /**
     * Arguments are passed to the service in the order contact, info, the reverse of this method's
     * parameters.
     */
    suspend fun sendFeedback(info: String, contact: String): Boolean {
        return CommonApiServiceHelper.getInstance().sendFeedBackMessage(contact, info)
    }

    fun isLogin(): Boolean {
        return UserHolder.isLogin
    }

    /**
     * Snapshot list, so Compose recomposes when it is cleared and refilled.
     */
    val vipGoods = mutableStateListOf<Goods>()
    /**
     * The request runs in a coroutine on viewModelScope, so this returns once it is launched.
     * Callers see the result through vipGoods, not through this call.
     */
    suspend fun getVipGoods() {
        viewModelScope.launch {
            val vipGoodList = CommonApiServiceHelper.getInstance().getVipGoods()
            vipGoodList.forEach {
                "vip购买内容: ${GsonUtils.toJson(it)} ".log()
            }
            // Clear then addAll replaces the whole list, so repeated fetches do not pile up
            // duplicates.
            this@MeVM.vipGoods.clear()
            this@MeVM.vipGoods.addAll(vipGoodList)
        }
    }

    suspend fun createOrderInfo(
        view: View,
        fgtManager: FragmentManager,
        goods: Goods?,
        payClient: PayClient
    ) {
        // The input checks run before the fast-click throttle, so a tap rejected for missing goods
        // or payment method returns before ClickUtil is consulted.
        if (goods == null) {
            Tip.showTip(view, "未获选择会员类型")
            return
        }
        if (payClient == PayClient.UNKNOWN) {
            Tip.showTip(view, "未选择支付方式")
            return
        }
        if (ClickUtil.isFastClickForPay()) return

        //先去创建订单，并获取支付的参数，然后获取支付信息，并调用支付
        if (payClient == PayClient.AliPay) {
            // The same request type serves both branches; only the payClient value and the service
            // call differ.
            val aliPayOrderReq = CreateOrderReq(goods.id, payClient)

            val aliPayOrderInfo: AliPayOrderInfo? =
                CommonApiServiceHelper.getInstance().createAliPayOrderInfo(aliPayOrderReq)

            // A null order means the server order failed; a tip is shown and no SDK call is made.
            if (aliPayOrderInfo == null) {
                Tip.showTip(view, "下单失败")
                return
            }

            val aliPayParam = aliPayOrderInfo.alipayParam //服务器生成的支付参数;
            // The Alipay helper is given the Activity behind the view's context, not the context
            // itself.
            val aty = view.context.findActivity()
            AlipayHelper(aty,
                object : OnAliPayListener {
                    override fun paySuccess() {
                        ToastUtils.showShort("支付成功！")

                        // The refresh runs on the application scope, not viewModelScope, so it is
                        // not tied to this ViewModel's lifetime.
                        KApplication.appScope.launch {
                            CommonApiServiceHelper.getInstance().getUserInfo()
                        }
                    }

                    override fun payFailure(error: Exception) {
                        ToastUtils.showShort("支付宝支付失败！")
                    }
                }).startAliPay(aliPayParam)
        } else if (payClient == PayClient.WeChat) {
            val wechatPayOrderReq = CreateOrderReq(goods.id, payClient)
            val wxPayOrderInfo: WxPayOrderInfo? =
                CommonApiServiceHelper.getInstance().createWxOrderInfo(wechatPayOrderReq)

            if (wxPayOrderInfo == null) {
                Tip.showTip(view, "下单失败")
                return
            }

            val wechatPayParam = wxPayOrderInfo.wechatPayParam
            // The WeChat SDK takes its own payment-info type, so the server parameters are
            // converted first.
            val wxPayInfo = wechatPayParam.convert2WxPayInfo()

            // Unlike Alipay, the WeChat flow goes through the FragmentManager passed by the
            // caller.
            WechatHelper.toWechatPay(fgtManager, wxPayInfo, object : WXchatListener() {
                override fun onSuccess(result: String) {
                    ToastUtils.showShort("支付成功！")


                    KApplication.appScope.launch {
                        CommonApiServiceHelper.getInstance().getUserInfo()
                    }
                }

                override fun onFailed(error: Exception) {
                    ToastUtils.showShort("微信支付失败！")
                }
            })
        }
    }

    /**
     * Cancel only closes the dialog. Confirm calls the server logout, and clears local state only
     * when it returns non-null.
     */
    fun logout(view: View) {
        view.emoDialog {
            AppTheme {
                EmoDialogMsg(
                    modal = this,
                    title = "温馨提示",
                    msg = "确定退出登录吗",
                    actions = listOf(
                        EmoModalAction(
                            text = "取 消", textColor = Color.Black
                        ) {
                            it.dismiss()
                        }, EmoModalAction(
                            text = "确 定", textColor = Color.Red
                        ) {
                            viewModelScope.launch {
                                val logoutUserInfo = CommonApiServiceHelper.getInstance().logout()
                                if (logoutUserInfo != null) {
                                    UserHolder.clean()
                                    reRender.value = true
                                }
                                // The dialog closes whether or not the server call succeeded, so a
                                // failed logout leaves the user signed in with no message.
                                dismiss()
                            }
                        })
                )
            }
        }.show()
    }

    /**
     * Same dialog flow as logout, except success is a Boolean from cancelUser rather than a
     * non-null result.
     */
    fun cancelUser(view: View) {
        view.emoDialog {
            AppTheme {
                EmoDialogMsg(
                    modal = this,
                    title = "警告",
                    msg = "确定注销账号吗",
                    actions = listOf(
                        EmoModalAction(
                            text = "取 消", textColor = Color.Black
                        ) {
                            it.dismiss()
                        }, EmoModalAction(
                            text = "确 定", textColor = Color.Red
                        ) {
                            viewModelScope.launch {
                                val cancelSuccess = CommonApiServiceHelper.getInstance().cancelUser()
                                if (cancelSuccess) {
                                    UserHolder.clean()
                                    reRender.value = true
                                }
                                dismiss()
                            }
                        })
                )
            }
        }.show()
    }

    /**
     * Runs on viewModelScope, so a login still in flight is dropped if the ViewModel is cleared.
     */
    private fun goLoginService(loginReq: LoginReq, afterSuccess: () -> Unit) {
        viewModelScope.launch {
            // null: the login request failed, so nothing is saved and the screen stays
            val userInfo = CommonApiServiceHelper.getInstance().login(loginReq) ?: return@launch
            Logger.d(
                "%s,登录成功,更新UserInfo信息， userInfo:%s",
                if (loginReq.isQQLogin) "QQ" else "微信", GsonUtils.toJson(userInfo)
            )
            // The server user info is saved before UserHolder.refresh(), so the refresh reads the
            // new data.
            UserInfoHelper.getInstance().saveUserInfo(userInfo, true)
            Logger.d("=========userInfo:userId:${userInfo?.id} isVip:${userInfo?.isVip}  nickName:${userInfo?.nickname} avatar:${userInfo?.avatar}")
            UserHolder.refresh()
            Logger.d("通知用户登录成功。。。")
            ToastUtils.showShort("登录成功")
            // afterSuccess runs last, after the data is saved, UserHolder is refreshed and the
            // toast is shown. It is skipped when the server login returns null.
            afterSuccess()
        }
    }

    /**
     * An authorization failure is only logged; neither afterSuccess nor any UI message is
     * triggered.
     */
    fun loginByQQ(aty: FragmentActivity, afterSuccess: () -> Unit) {
        TencentHelper.toTencentlogin(aty, object : TencentListener {
            override fun onFailed(error: Exception) {
                Logger.e("QQ授权失败，error:${error.localizedMessage}")
            }

            override fun onLoginSuccess(qqUserInfo: QQUserInfo, openId: String) {
                Logger.d("QQ授权成功，qqUserInfo:${GsonUtils.toJson(qqUserInfo)}")

                // The local profile is updated from the QQ data before the server login, so it
                // changes even if that login later fails.
                UserInfoHelper.getInstance().updateUserInfoFromQQLogin(qqUserInfo)

                val loginReq = LoginReq.createFromQQUserInfo(qqUserInfo, openId)

                // The SDK callback thread is not fixed, so the work is moved to the UI thread when
                // needed before the coroutine is launched.
                if (ThreadUtils.isMainThread()) {
                    goLoginService(loginReq, afterSuccess)
                } else {
                    aty.runOnUiThread {
                        goLoginService(loginReq, afterSuccess)
                    }
                }
            }
        })
    }

    /**
     * Mirrors loginByQQ, but uses the Activity's supportFragmentManager and needs no separate
     * openId.
     */
    fun loginByWechat(aty: FragmentActivity, afterSuccess: () -> Unit) {
        WechatHelper.toWechatlogin(aty.supportFragmentManager, object : WXchatListener() {
            override fun onFailed(error: Exception) {
                Logger.e("微信授权失败，error:${error.localizedMessage}")
            }

            override fun onLoginSuccess(wxUserInfo: WXUserInfo) {
                Logger.d("微信授权成功，wxUserInfo:${GsonUtils.toJson(wxUserInfo)}")
                // As with QQ, the local profile is updated before the server login result is
                // known.
                UserInfoHelper.getInstance().updateUserInfoFromWeChatLogin(wxUserInfo)
                val loginReq = LoginReq.createFromWXUserInfo(wxUserInfo)
                if (ThreadUtils.isMainThread()) {
                    goLoginService(loginReq, afterSuccess)
                } else {
                    aty.runOnUiThread {
                        goLoginService(loginReq, afterSuccess)
                    }
                }
            }
        })
    }


}
