/*
 * Declares the HTTP endpoints the app calls for account actions, shared config, app start and
 * update checks, VIP goods and payment orders, and content such as constellation fortunes, random
 * pets and weather. Each method is a Retrofit suspend POST that sends a caller-built RequestBody
 * as is and returns the server reply wrapped in MBaseModel, so callers build the body themselves
 * and unwrap the model afterwards. Retrofit generates the implementation, and every path begins
 * with a slash, so it replaces any path part of the configured base URL and keeps only its host.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.base.MBaseModel
import com.teldano.w.api.bean.response.AliPayOrderInfo
import com.teldano.w.api.bean.response.AppUpdateInfo
import com.teldano.w.api.bean.response.ConstellationResultInfo
import com.teldano.w.api.bean.response.CustomerServiceInfo
import com.teldano.w.api.bean.response.Goods
import com.teldano.w.api.bean.response.PetWikipediaBean
import com.teldano.w.api.bean.response.ShareInfo
import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.bean.response.WeatherOFGpsBean
import com.teldano.w.api.bean.response.WeatherOFHour24
import com.teldano.w.api.bean.response.WeatherOfDay15
import com.teldano.w.api.bean.response.WxPayOrderInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls must run inside a coroutine. Because each return type is the body model rather than
 * Response, Retrofit throws HttpException for a non-2xx status and surfaces I/O or parsing
 * failures as exceptions, so an MBaseModel only ever holds replies that succeeded at the HTTP
 * level. createWxOrderInfo and createAliPayOrderInfo post to the same order-create path and differ
 * only in the type the reply is parsed into, so the caller must pick the method that matches the
 * order the body asks for. Likewise the GPS, IP and area weather calls all parse into
 * WeatherOFGpsBean, while the 24-hour and 15-day calls use their own types.
 */
interface CommonApiService {
    /** 获取分享信息 */
    @POST("/business-config/common/getShare")
    suspend fun getShareInfo(@Body requestBody: RequestBody): MBaseModel<ShareInfo>

    /**
     * 客户登录
     */
    @POST("/business-config/personal/login")
    suspend fun login(@Body requestBody: RequestBody): MBaseModel<UserInfo>

    /**
     *退出登录
     */
    @POST("/business-config/personal/quit")
    suspend fun logOut(@Body encryptRequestBody: RequestBody): MBaseModel<UserInfo>

    /**
     *取消账号
     */
    @POST("/business-config/personal/cancel")
    suspend fun cancel(@Body encryptRequestBody: RequestBody): MBaseModel<UserInfo>

    /**
     * 提交反馈
     */
    @POST("/business-config/common/addLeavingMessage")
    suspend fun sendFeedBackMessage(@Body requestBody: RequestBody): MBaseModel<Any>

    /**
     * 获取客服信息
     */
    @POST("/business-config/common/getCsdInfog")
    suspend fun getCustomerServiceInfo(@Body requestBody: RequestBody): MBaseModel<CustomerServiceInfo>

    /**获取个人信息
     *
     */
    @POST("/business-config/personal/info")
    suspend fun getUserInfo(@Body requestBody: RequestBody):MBaseModel<UserInfo>

    /** app 应用启动相关接口
     *
     */
    @POST("/business-config/common/appStart")
    suspend fun appStart(@Body requestBody:RequestBody):MBaseModel<UserInfo>

    /** 升级配置
     *
     */
    @POST("/business-config/common/packageUpdateStatus")
    suspend fun getAppUpdateInfo(@Body requestBody: RequestBody):MBaseModel<AppUpdateInfo>

    /**
     * 获取所有的商品信息
     */
    @POST("/business-pay/goods/vip/list")
    suspend fun getAllGoods(@Body encryptRequestBody: RequestBody): MBaseModel<List<Goods>>


    /** 获取wx 支付的订单, 如果创建订单成功，返回微信支付签名
     *
     */
    @POST("/business-pay/order/create")
    suspend fun createWxOrderInfo(@Body encryptRequestBody: RequestBody): MBaseModel<WxPayOrderInfo>

    /** 获取ali 支付的订单, 组装订单信息
     *
     */
    @POST("/business-pay/order/create")
    suspend fun createAliPayOrderInfo(@Body encryptRequestBody: RequestBody): MBaseModel<AliPayOrderInfo>

    //加密
    /** 星座运势
     *
     */
    @POST("/api/constellation/constellation-fortune")
    suspend fun getConstellationFortune(@Body encryptRequestBody: RequestBody): MBaseModel<ConstellationResultInfo>

    /** 随机获取宠物信息
     *
     */
    @POST("/api/pets/random")
    suspend fun getPetsRandom(@Body encryptRequestBody: RequestBody): MBaseModel<List<PetWikipediaBean>>

    /** 根据经纬度获取天气情况实时
     *
     */
    @POST("/api/weather/weather-gps")
    suspend fun getWeatherOfGps(@Body encryptRequestBody: RequestBody): MBaseModel<WeatherOFGpsBean>
    /** 根据IP获取天气情况实时
     *
     */
    @POST("/api/weather/weather-ip")
    suspend fun getWeatherOfIp(@Body encryptRequestBody: RequestBody): MBaseModel<WeatherOFGpsBean>
    /** 根据区域获得天气实时
     *
     */
    @POST("/api/weather/area-weather")
    suspend fun getWeatherOfArea(@Body encryptRequestBody: RequestBody): MBaseModel<WeatherOFGpsBean>
    /** 根据24时获得天气实时
     *
     */
    @POST("/api/weather/weather-hours")
    suspend fun getWeatherOfHour24(@Body encryptRequestBody: RequestBody): MBaseModel<WeatherOFHour24>
    /** 根据15日获得天气实时
     *
     */
    @POST("/api/weather/weather-15")
    suspend fun getWeatherOfDay15(@Body encryptRequestBody: RequestBody): MBaseModel<WeatherOfDay15>

}
