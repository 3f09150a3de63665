/*
 * Holds the settings and callbacks for one HTTP request that is configured in a DSL style. The
 * plain fields cover the request itself: url, method, headers, JSON or key-value params, images
 * and files, timeouts, and the download folder and file name. Another group of fields gives the
 * JSON field names and codes used to judge a response. The function-typed fields all start as
 * no-ops, except _fail, which logs through BaseHttpUrlConnectionHelper.netLog. Each on* method
 * swaps one of those fields for the caller's lambda, so a later call to the same method replaces
 * the earlier lambda rather than adding to it.
 */
package io.solbevel.solution.dsl.net

import java.io.File

class RequestWrapper {

    /** 是否需要解码result 默认需要 */
    var decodeRespAsJsonAndJudge: Boolean = true
    /** 是否需要公有头 默认需要 */
    var isNeedHeader: Boolean = true// 默认需要
    /** 自定义头部 */
    var headers: Map<String, String> = mutableMapOf()
    /** 地址 */
    var url: String = ""
    /** 请求方式 post get */
    var method: Method = Method.POST
    /** json格式参数 */
    var jsonParam: String = ""
    /** 键值对方式参数 */
    var params: Map<String, String> = mutableMapOf()
    /** 图片 */
    var imgs: Map<String, File> = mutableMapOf()
    /** 文件 */
    var files: Map<String, File> = mutableMapOf()
    /** 超时 默认1分钟 */
    var timeout: Long = 60000L
    /** 上传超时 默认1分钟 */
    var writeTimeout: Long = 60000L
    /** 读取超时 默认1分钟 */
    var readTimeout: Long = 60000L
    /** 下载路径 */
    var downloadPath = "/wSolution/"
    /** 下载后文件名称 */
    var downloadFileName: String = ""


    /** 响应码字段名 */
    var RESPONSE_CODE_NAME = "errcode" // respCode
    /** 响应消息 */
    var RESPONSE_MSG_NAME = "errmsg" // respMessage
    /** 响应内容 */
    var RESPONSE_DATA_NAME = "data" // respContent
    /** 请求成功码 */
    var SUCUUESSED_CODE = 200 // succeseedCode
    /** token过期码 */
    var TOKEN_LOST_CODE = 501 // tokenLostCode
    /** 是否弹出提示 */
    var IS_SHOW_MSG = true

    /** 原始响应体结果 */
    internal var _originResponse: (resp: String) -> Unit = { }

    /** Http请求成功回调(一般用于自定义请求应用场景) */
    internal var _httpSuccess: (resp: String, respCode: Int, respContent: String, msg: String) -> Unit =
        { _, _, _, _ -> }

    /** Http请求成功返回data部分实体(Json字符串) */
    internal var _success: (resp: String) -> Unit = { }

    /** Http请求成功返回data部分实体 */
    internal var _successJustDataPart: (dataJson: String) -> Unit = {}

    /** Http请求成功返回 抛开其实约定内容 */
    internal var _successWithDataPart: (resp: String, dataJsonString: String) -> Unit = { _, _ -> }

    /** Http请求成功(达到后台约定code) 并 返回消息 */
    internal var _successWithMsg: (resp: String, msg: String) -> Unit = { _, _ -> }

    /** Http请求成功(达到后台约定code) 但 请求失败s(eg:验证码错误等情况) */
    internal var _fail: (code: Int, errorMsg: String) -> Unit =
        { code, errMsg -> BaseHttpUrlConnectionHelper.netLog("fail", "$code,$errMsg") }


    /** 请求完成 */
    internal var _finish: () -> Unit = {}

    /** token失效 */
    var _tokenLost: (String) -> Unit = {}

    /** 文件下载进度回调 */
    internal var _downloadFile: (Int, Long, File) -> Unit = { i: Int, l: Long, file: File -> }

    /** 文件上传进度回调 */
    internal var _uploadFile: (Int, Long, Int) -> Unit = { i: Int, l: Long, i1: Int -> }


    fun onResponse(onOriginResponse: (resp: String) -> Unit) {

        try {

            // Only stores the lambda. Nothing runs here; the body string reaches it only when
            // another part of the code invokes _originResponse.
            _originResponse = onOriginResponse

        } catch (t: Exception) {
            t.printStackTrace()
        }

    }

    /**
     * 请求成功(达到约定code)
     */
    fun onHttpSuccess(httpSuccess: (resp: String, respCode: Int, respContent: String, msg: String) -> Unit) {

        try {

            // The four values follow the lambda's named parameters: the whole response, the code,
            // the content and the message.
            _httpSuccess = httpSuccess

        } catch (t: Exception) {

            t.printStackTrace()

        }

    }

    /**
     * 请求成功(达到约定code) 返回data部分Json
     */
    fun onSuccess(onSuccess: (resp: String) -> Unit) {
        try {

            _success = onSuccess
        } catch (t: Exception) {
            t.printStackTrace()
        }

    }

    /**
     * 请求成功(达到约定code) 返回data部分
     */
    fun onSuccessJustDataPart(
        onSuccessJustDataPart: (dataJson: String) -> Unit
    ) {
        try {

            _successJustDataPart = onSuccessJustDataPart
        } catch (t: Exception) {
            t.printStackTrace()
        }

    }

    /**
     * 请求成功(达到约定code) 返回data部分也所有部分
     */
    fun onSuccessWithDataPart(onSuccessWithDataPart: (resp: String, dataJson: String) -> Unit) {
        try {
            // The stored lambda takes the full response first and the data part second, the same
            // order as _successWithDataPart.
            _successWithDataPart = onSuccessWithDataPart
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * 请求成功(达到约定code)返回msg
     */
    fun onSuccessWithMsg(onSuccessWithMsg: (resp: String, msg: String) -> Unit) {
        try {
            _successWithMsg = onSuccessWithMsg
        } catch (t: Exception) {
            t.printStackTrace()
        }

    }

    /**
     * 请求成功(达到约定code) 但请求失败(验证不成功等)
     */
    fun onFail(onError: (errorCode: Int, errorMsg: String) -> Unit) {
        try {

            // Wraps the caller's lambda instead of storing it directly, so the netLog line from
            // the default _fail still appears. The log is written before onError runs.
            _fail = { code, errMsg ->
                BaseHttpUrlConnectionHelper.netLog("fail", "$code,$errMsg")
                onError(code, errMsg)
            }

        } catch (t: Exception) {
            t.printStackTrace()
        }

    }

    /**
     * 请求完成 回调
     */
    fun onFinish(onFinish: () -> Unit) {
        try {

            // Replaces the empty default, so before this is called a finished request triggers
            // nothing.
            _finish = onFinish
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * token失效
     */
    fun onTokenLost(onTokenLost: (msg: String) -> Unit) {

        try {

            // Unlike the other callback fields, _tokenLost is public, so callers can also assign
            // it without going through this method. It receives a single String.
            _tokenLost = onTokenLost

        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * downloadFile回调
     */
    fun onDownloadFile(onDownloadFile: (integer: Int, aLong: Long, file: File) -> Unit) {

        try {
            // Replaces the default lambda, which ignores all three arguments, with the caller's
            // progress handler.
            _downloadFile = onDownloadFile

        } catch (t: Exception) {

            t.printStackTrace()
        }
    }


    /**
     * upload file 回调
     */
    fun onUploadFile(onUploadFile: (integer: Int, aLong: Long, size: Int) -> Unit) {

        try {
            // Same pattern as onDownloadFile: the last lambda passed is the only one kept for
            // upload progress.
            _uploadFile = onUploadFile

        } catch (t: Exception) {

            t.printStackTrace()
        }

    }


    /**
     * Each constant carries its HTTP method name in lowercase in des, for example "post" for POST.
     */
    enum class Method(val des: String) {
        POST("post"),
        GET("get")
    }

}
