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

class CommonApiServiceHelper private constructor() : BaseRetrofitWrapManager() {
    /**
     * Exceptions that reach this handler are dropped without logging, so a failing request never
     * crashes the app through apiScope.
     */
    private val defScopeHandler = CoroutineExceptionHandler { coroutineContext, throwable -> }

    /**
     * Coroutines launched in apiScope run on a dedicated pool of two threads named "net_req".
     * SupervisorJob keeps one failed child from cancelling the others. The scope is never
     * cancelled here, so the pool lives as long as the process.
     */
    private val apiScope = CoroutineScope(
        newFixedThreadPoolContext(
            2,
            "net_req"
        ) + SupervisorJob() + defScopeHandler
    )

    /**
     * The service is created on first use rather than during construction.
     */
    private val commonApiService: CommonApiService by lazy {
        create(CommonApiService::class.java)
    }

    override fun getBaseUrl(): String {
        return AppConfig.BASE_URL
    }

    override fun applyOptions(builder: RetrofitWrap.Builder) {
        // BODY level passes full request and response bodies to MLogger, including user fields
        // such as mobile and contact.
        builder.addInterceptor(
            HttpLoggingInterceptor { message -> MLogger.d(message) }.setLevel(HttpLoggingInterceptor.Level.BODY)
        )
        val gson = GsonUtils.getGson()
        // Parses response bodies with the shared Gson instance
        builder.addConverterAdapter(object : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *> {
                // A Gson adapter is looked up for each declared return type, so this factory
                // handles every response type the service declares.
                val adapter = gson.getAdapter(TypeToken.get(type))
                // use closes the body after parsing, even when fromJson throws.
                return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
            }
        })
    }


    /**
     * 程序启动上报
     */
    fun appStart() {
        val userInfo = UserInfoHelper.getInstance().userInfo
        MLogger.d(
            "=========userInfo:userId:" + userInfo.id + " isVip:" + userInfo?.isVip + "  nickName:" + userInfo.nickname + " avatar:" + userInfo.avatar
        )
        val param = HashMap<String, Any?>()
        // Fields are added only when non-empty, so the server sees missing keys rather than empty
        // values.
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
        // This checks userInfo rather than nickname, so nickname is always sent when userInfo is
        // non-empty, as "" when it is null.
        if (ObjectUtils.isNotEmpty(userInfo)) {
            var nickname = userInfo.nickname
            nickname = nickname ?: ""
            param["nickname"] = nickname
        }
        // userType is always sent, even when it is null.
        param["userType"] = userInfo.userType
        // This is fire-and-forget: every callback is empty, so the result and any error are
        // ignored.
        apiScope.http(
            { },
            {
                commonApiService.appStart(BaseReq.getCommonRequestBody<Any?>(param))
            },
            { },
            { },
            { }
        )
    }



    /**
     * 检测服务器是否有新版本
     */
    suspend fun appUpdateInfo(): AppUpdateInfo {
        // The callback result is turned into a suspend return value, and errors are rethrown to
        // the caller. The continuation resumes in either onError or onResult.
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<AppUpdateInfo>(
                { },
                {
                    // This call builds its body with the NoEncrypt variant, while the other calls
                    // use getCommonRequestBody.
                    commonApiService.getAppUpdateInfo(BaseReq.getCommonRequestBodyNoEncrypt<Any?>(null))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("appUpdateInfo onError: " + e.message)
                },
                { result ->
                    MLogger.d("appUpdateInfo onResult")
                    continuation.resume(result)
                },
                { }
            )

        }
    }

    /**
     * 发送反馈信息到服务器
     */
    suspend fun sendFeedBackMessage(contact: String, message: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val userInfo = UserInfoHelper.getInstance().userInfo
            val map: MutableMap<String, String> = HashMap()
            // id is written as decimal text, for example 42 becomes "42".
            map["userId"] = userInfo.id.toString()
            var nickname = userInfo.nickname
            // A null nickname is sent as an empty userName.
            nickname = nickname ?: ""
            map["userName"] = nickname
            map["contact"] = contact
            map["message"] = message

            apiScope.http<Any>(
                { },
                {
                    commonApiService.sendFeedBackMessage(BaseReq.getCommonRequestBody<Any?>(map))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("sendFeedBackMessage onError: " + e.message)
                },
                { result ->
                    MLogger.d("sendFeedBackMessage onResult")
                    // Any successful response yields true, and the response body is not read.
                    continuation.resume(true)
                },
                { }
            )

        }
    }


    /**
     * 获取客服信息
     */
    suspend fun getCustomerServiceInfo(): CustomerServiceInfo {
        return suspendCancellableCoroutine<CustomerServiceInfo> {
            apiScope.http<CustomerServiceInfo>(
                { },
                {
                    commonApiService.getCustomerServiceInfo(BaseReq.getCommonRequestBody<Any?>(null))
                },
                { e: Throwable -> MLogger.d("customerServiceInfo onError: " + e.message) },
                { result -> MLogger.d("customerServiceInfo onResult") },
                { }
            )

        }
    }

    /**
     * 获取app分享信息
     */
    suspend fun getShareInfo(): ShareInfo {
        return suspendCancellableCoroutine<ShareInfo> {
            apiScope.http<ShareInfo>(
                { },
                {
                    commonApiService.getShareInfo(BaseReq.getCommonRequestBody<Any?>(null))
                },
                { e: Throwable ->
                    MLogger.d("getShareInfo onError: " + e.message)
                },
                { result -> MLogger.d("getShareInfo onResult") },
                { }
            )

        }
    }


    /**
     * 登录获取基本用户信息
     */
    suspend fun login(loginReq: LoginReq): UserInfo {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                { },
                {
                    commonApiService.login(BaseReq.getCommonRequestBody<Any?>(loginReq))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("login onError: " + e.message)
                },
                { result ->
                    MLogger.d("login onResult")
                    continuation.resume(result)
                },
                { }
            )

        }

    }



    /**
     * 退出登入
     */
    suspend fun logout(): UserInfo {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                { },
                {
                    commonApiService.logOut(BaseReq.getCommonRequestBody<Any?>(null))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("logout onError: " + e.message)
                },
                { result ->
                    MLogger.d("logout onResult")
                    continuation.resume(result)
                },
                { }
            )
        }
    }

    suspend fun cancelUser(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                { },
                {
                    val params: MutableMap<String, Any?> = HashMap()
                    // The id is read when the request runs, not when cancelUser is called. It is
                    // sent as a one-element array, for example id 42 becomes ids=[42].
                    params["ids"] = intArrayOf(UserInfoHelper.getInstance().userInfo.id)
                    commonApiService.cancel(BaseReq.getCommonRequestBody<Any?>(params))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("cancelUser onError: " + e.message)
                },
                { result ->
                    MLogger.d("cancelUser onResult")
                    // Success is reported as true whatever UserInfo comes back.
                    continuation.resume(true)
                },
                { }
            )
        }
    }




    /**
     * 获取vip商品列表
     */
    suspend fun getVipGoods(): List<Goods> {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<List<Goods>>(
                { },
                {
                    // This call passes Any rather than Any? as the type argument.
                    commonApiService.getAllGoods(BaseReq.getCommonRequestBody<Any>(null))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("getVipGoods onError: " + e.message)
                },
                { result ->
                    MLogger.d("getVipGoods onResult")
                    continuation.resume(result)
                },
                { }
            )
        }
    }


    suspend fun createWxOrderInfo(createOrderReq: CreateOrderReq): WxPayOrderInfo {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<WxPayOrderInfo>(
                { },
                {
                    commonApiService.createWxOrderInfo(BaseReq.getCommonRequestBody<Any?>(createOrderReq))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("createWxOrderInfo onError: " + e.message)
                },
                { result ->
                    MLogger.d("createWxOrderInfo onResult")
                    continuation.resume(result)
                },
                { }
            )
        }
    }

    suspend fun createAliPayOrderInfo(createOrderReq: CreateOrderReq): AliPayOrderInfo {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<AliPayOrderInfo>(
                { },
                {
                    commonApiService.createAliPayOrderInfo(BaseReq.getCommonRequestBody<Any?>(createOrderReq))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d("createAliPayOrderInfo onError: " + e.message)
                },
                { result ->
                    MLogger.d("createAliPayOrderInfo onResult")
                    continuation.resume(result)
                },
                { }
            )
        }
    }
    /**
     * 拉取用户信息
     */
    suspend fun getUserInfo(): UserInfo {
        return suspendCancellableCoroutine { continuation ->
            apiScope.http<UserInfo>(
                { },
                {
                    commonApiService.getUserInfo(BaseReq.getCommonRequestBody<Any?>(null))
                },
                { e: Throwable ->
                    continuation.resumeWithException(e)
                    MLogger.d(" onError: " + e.message)
                },
                { result ->
                    MLogger.d(" onResult")
                    continuation.resume(result)
                },
                { }
            )
        }
    }


    companion object {
        private const val TAG = "CommonApiServiceHelp"

        /**
         * The instance is created eagerly when the companion class loads. The private constructor
         * makes this the only instance.
         */
        private val instance=CommonApiServiceHelper()

        fun getInstance()=instance
    }
}
