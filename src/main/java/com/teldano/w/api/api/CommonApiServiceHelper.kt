/*
 * Sends the app's server requests through one shared singleton. Each public method wraps a
 * CommonApiService call in a request body from BaseReq and hands it to apiScope.http together with
 * start, success, error and complete callbacks. Fire-and-forget methods return nothing and leave
 * the callbacks to store or log the outcome. Suspend methods wrap the same pattern in
 * suspendCancellableCoroutine and pass the continuation to the success and error callbacks so
 * those can resume the caller. Every request runs in apiScope, and the Retrofit service is built
 * lazily on first use.
 */
package com.teldano.w.api.api

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.reflect.TypeToken
import com.teldano.w.api.base.BaseRetrofitWrapManager
import com.teldano.w.api.base.RetrofitWrap
import com.teldano.w.api.bean.base.BaseReq
import com.teldano.w.api.bean.request.CreateOrderReq
import com.teldano.w.api.bean.request.LoginReq
import com.teldano.w.api.bean.response.AliPayOrderInfo
import com.teldano.w.api.bean.response.AppUpdateInfo
import com.teldano.w.api.bean.response.CustomerServiceInfo
import com.teldano.w.api.bean.response.Goods
import com.teldano.w.api.bean.response.ShareInfo
import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.bean.response.WxPayOrderInfo
import com.teldano.w.api.constant.AppConfig
import com.teldano.w.api.util.MLogger
import com.teldano.w.api.http
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The constructor is private, so the companion's eagerly created instance is the only one, and all
 * callers share its scope, thread pool and service.
 */
class CommonApiServiceHelper private constructor() : BaseRetrofitWrapManager() {
    /**
     * Exceptions that reach this handler are only logged, so a failing request never crashes the
     * app through apiScope.
     */
    private val defScopeHandler = NetworkExceptionHandler(CoroutineExceptionHandler)

    /**
     * Requests run on a fixed pool of two threads named "net_req", so at most two request blocks
     * run on it at once. SupervisorJob keeps one failing child from cancelling the scope or its
     * sibling requests, and defScopeHandler receives uncaught exceptions from children launched
     * here.
     */
    private val apiScope = CoroutineScope(
        newFixedThreadPoolContext(
            2,
            "net_req"
        ) + SupervisorJob() + defScopeHandler
    )

    /**
     * The service is built on first access through the base class's create; Kotlin's default lazy
     * is synchronized, so concurrent first calls still build it once.
     */
    private val commonApiService: CommonApiService by lazy {
        create(CommonApiService::class.java)
    }

    /**
     * Supplies the root URL from AppConfig to the base manager for building Retrofit.
     */
    override fun getBaseUrl(): String {
        return AppConfig.BASE_URL
    }

    /**
     * Adds the logging interceptor and the response converter to the shared builder; the converter
     * reuses the Gson instance from GsonUtils, so adapters registered there also apply to API
     * responses.
     */
    override fun applyOptions(builder: RetrofitWrap.Builder) {
        // BODY level hands full request and response bodies to a logger that prints nothing, so
        // user fields such as token, mobile and contact stay out of the logs.
        builder.addInterceptor(
            HttpLoggingInterceptor(SilentHttpLogger).setLevel(HttpLoggingInterceptor.Level.BODY)
        )
        val gson = GsonUtils.getGson()
        // Parses response bodies with the shared Gson instance, decrypting "data" when encryption is on
        builder.addConverterAdapter(DecryptDataConverterFactory(gson))
    }


    /**
     * 程序启动上报
     */
    fun appStart() {
        val userInfo = UserInfoHelper.getInstance().userInfo
        MLogger.d(
            "=========userInfo:userId:" + userInfo.id + " isVip:" + userInfo?.isVip + "  nickName:" + userInfo.nickname + " avatar:" + userInfo.avatar
        )
        // Optional fields go into the map only when ObjectUtils.isNotEmpty passes. For example,
        // with id 12, an empty mobile and no avatar, the map holds userId=12, nickname and
        // userType.
        val param = HashMap<String, Any?>()
        if (ObjectUtils.isNotEmpty(userInfo.id)) {
            param["userId"] = userInfo.id
        }
        if (ObjectUtils.isNotEmpty(userInfo.mobile)) {
            var mobile = userInfo.mobile
            mobile = mobile ?: ""
            param["mobile"] = mobile
        }
        if (ObjectUtils.isNotEmpty(userInfo.avatar)) {
            var avatar = userInfo.avatar
            avatar = avatar ?: ""
            param["avatar"] = avatar
        }
        // This check tests userInfo itself, not nickname, so nickname is sent whenever userInfo is
        // non-empty, falling back to "" when it is null.
        if (ObjectUtils.isNotEmpty(userInfo)) {
            var nickname = userInfo.nickname
            nickname = nickname ?: ""
            param["nickname"] = nickname
        }
        // userType is always put, even when null, because the map accepts nullable values.
        param["userType"] = userInfo.userType
        // This is fire-and-forget: the returned user is saved keeping the login flag, and an
        // error is only logged.
        apiScope.http(
            AppStartStartCallback,
            {
                // Uses the common request body built from the startup map; the update check below
                // uses the no-encrypt variant instead.
                commonApiService.appStart(BaseReq.getCommonRequestBody(param))
            },
            AppStartSuccessCallback,
            AppStartErrorCallback,
            AppStartCompleteCallback
        )
    }



    /**
     * 检测服务器是否有新版本
     */
    suspend fun appUpdateInfo(): AppUpdateInfo? {
        // The callback result is turned into a suspend return value; an error gives null. The
        // continuation resumes in either the success or the error callback.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<AppUpdateInfo>(
                AppUpdateInfoStartCallback,
                {
                    // Unlike the other calls, the version check builds its body with
                    // getCommonRequestBodyNoEncrypt and sends no parameters.
                    commonApiService.getAppUpdateInfo(BaseReq.getCommonRequestBodyNoEncrypt(null))
                },
                AppUpdateInfoSuccessCallback(continuation, "appUpdateInfo"),
                AppUpdateInfoErrorCallback("appUpdateInfo", continuation),
                AppUpdateInfoCompleteCallback
            )

        }
    }

    /**
     * 发送反馈信息到服务器
     */
    suspend fun sendFeedBackMessage(contact: String, message: String): Boolean {
        // The map is built inside the suspend block, so userId and nickname are read from
        // UserInfoHelper at the moment of the call. userId is sent as its string form, and a null
        // nickname becomes "".
        return suspendCancellableCoroutine { continuation ->
            val userInfo = UserInfoHelper.getInstance().userInfo
            val map: MutableMap<String, String> = HashMap()
            map["userId"] = userInfo.id.toString()
            var nickname = userInfo.nickname
            nickname = nickname ?: ""
            map["userName"] = nickname
            map["contact"] = contact
            map["message"] = message

            // The response is typed as Any because only success or failure matters; the Boolean
            // result comes from the feedback callbacks resuming the continuation.
            apiScope.http<Any>(
                FeedBackStartAction,
                {
                    commonApiService.sendFeedBackMessage(BaseReq.getCommonRequestBody(map))
                },
                FeedBackSuccessCallback(continuation, "sendFeedBackMessage"),
                FeedBackErrorCallback("sendFeedBackMessage", continuation),
                FeedBackDoneAction
            )

        }
    }


    /**
     * 获取客服信息
     */
    fun getCustomerServiceInfo() {
        // Fire-and-forget: the result is stored with CustomerServiceInfo.update.
        apiScope.http<CustomerServiceInfo>(
            CustomerServiceInfoStartCallback,
            {
                commonApiService.getCustomerServiceInfo(BaseReq.getCommonRequestBody(null))
            },
            CustomerServiceInfoSuccessCallback("customerServiceInfo"),
            CustomerServiceInfoErrorCallback("customerServiceInfo"),
            CustomerServiceInfoCompleteCallback
        )
    }

    /**
     * 获取app分享信息
     */
    fun getShareInfo() {
        // Fire-and-forget: the result is stored with ShareInfo.update.
        apiScope.http<ShareInfo>(
            ShareInfoStartCallback,
            {
                commonApiService.getShareInfo(BaseReq.getCommonRequestBody(null))
            },
            ShareInfoSuccessCallback("getShareInfo"),
            ShareInfoErrorCallback("getShareInfo"),
            ShareInfoCompleteCallback
        )
    }


    /**
     * 登录获取基本用户信息
     */
    suspend fun login(loginReq: LoginReq): UserInfo? {
        // The login request is wrapped from the caller's LoginReq, and the caller stays suspended
        // until LoginSuccessCallback or LoginErrorCallback resumes it with a user or null.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                LoginStartCallback,
                {
                    commonApiService.login(BaseReq.getCommonRequestBody(loginReq))
                },
                LoginSuccessCallback("login", continuation),
                LoginErrorCallback("login", continuation),
                LoginCompleteCallback
            )

        }

    }



    /**
     * 退出登入
     */
    suspend fun logout(): UserInfo? {
        // Sends no parameters; the returned UserInfo? is whatever the logout callbacks resume
        // with.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                LogoutStartCallback,
                {
                    commonApiService.logOut(BaseReq.getCommonRequestBody(null))
                },
                LogoutSuccessCallback("logout", continuation),
                LogoutErrorCallback("logout", continuation),
                LogoutCompleteCallback
            )
        }
    }

    suspend fun cancelUser(): Boolean {
        // The response is typed as UserInfo, but the caller gets a Boolean, so the cancel
        // callbacks map the outcome to true or false.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                CancelUserStartCallback,
                {
                    val params: MutableMap<String, Any?> = HashMap()
                    // The ids array holds just the current user's id, and it is built inside the
                    // request lambda, so the id is read when that lambda runs rather than when
                    // cancelUser is called.
                    params["ids"] = intArrayOf(UserInfoHelper.getInstance().userInfo.id)
                    commonApiService.cancel(BaseReq.getCommonRequestBody(params))
                },
                CancelUserSuccessCallback("cancelUser", continuation),
                CancelUserErrorCallback("cancelUser", continuation),
                CancelUserCompleteCallback
            )
        }
    }




    /**
     * 获取vip商品列表
     */
    suspend fun getVipGoods(): List<Goods> {
        // The return type is a non-null list, so the VipGoods callbacks must resume with a list
        // even on error.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<List<Goods>>(
                VipGoodsStartCallback,
                {
                    commonApiService.getAllGoods(BaseReq.getCommonRequestBody(null))
                },
                VipGoodsSuccessCallback("getVipGoods", continuation),
                VipGoodsErrorCallback("getVipGoods", continuation),
                VipGoodsCompleteCallback
            )
        }
    }


    /**
     * Sends the same CreateOrderReq shape as createAliPayOrderInfo; only the endpoint and the
     * response type differ.
     */
    suspend fun createWxOrderInfo(createOrderReq: CreateOrderReq): WxPayOrderInfo? {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<WxPayOrderInfo>(
                CreateWxOrderInfoStartCallback,
                {
                    commonApiService.createWxOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                },
                CreateWxOrderInfoSuccessCallback("createWxOrderInfo", continuation),
                CreateWxOrderInfoErrorCallback("createWxOrderInfo", continuation),
                CreateWxOrderInfoCompleteCallback
            )
        }
    }

    /**
     * The Alipay counterpart to createWxOrderInfo; it resumes with the order info, or with
     * whatever the error callback supplies.
     */
    suspend fun createAliPayOrderInfo(createOrderReq: CreateOrderReq): AliPayOrderInfo? {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<AliPayOrderInfo>(
                CreateAliPayOrderInfoStartCallback,
                {
                    commonApiService.createAliPayOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                },
                CreateAliPayOrderInfoSuccessCallback("createAliPayOrderInfo", continuation),
                CreateAliPayOrderInfoErrorCallback("createAliPayOrderInfo", continuation),
                CreateAliPayOrderInfoCompleteCallback
            )
        }
    }
    /**
     * 拉取用户信息
     */
    suspend fun getUserInfo(): UserInfo? {
        // Sends an empty common body and suspends until the UserInfo callbacks resume with the
        // fetched user or null.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                UserInfoStartCallback,
                {
                    commonApiService.getUserInfo(BaseReq.getCommonRequestBody(null))
                },
                UserInfoSuccessCallback("getUserInfo", continuation),
                UserInfoErrorCallback("getUserInfo", continuation),
                UserInfoCompleteCallback
            )
        }
    }


    companion object {
        private const val TAG = "CommonApiServiceHelp"

        /**
         * Created when the companion is initialized, so the first getInstance call also builds
         * apiScope and its two-thread pool.
         */
        private val instance=CommonApiServiceHelper()

        /**
         * Returns the same shared instance on every call.
         */
        fun getInstance()=instance
    }
}
