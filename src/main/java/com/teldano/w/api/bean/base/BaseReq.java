/*
 * Turns a parameter object into an OkHttp JSON request body in one of four forms.
 * getCommonRequestBody picks between a plain envelope {cipher, noAes, content} and an encrypted
 * one {packageName, content}, based on AppConfig.API_ENCRYPTION. Both wrap the common fields from
 * BaseContent. The getApi* builders send only the caller's own parameters, either in the clear or
 * AES-encrypted under "param" with a different key. When JSON building fails, the error is logged
 * and a body is still returned.
 */
package com.teldano.w.api.bean.base;

import apache.rio.kluas_update.AESEncrypUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.evlavo.config.AdConfigInit;
import com.teldano.w.api.constant.AppConfig;
import com.teldano.w.api.util.MLogUtil;
import com.teldano.w.api.util.MLogger;

import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseReq {
    public int cipher;
    public int noAes;
    public BaseContent content;

    /**
     * Entry point for most calls: the build-time encryption flag decides the wire format, and
     * callers need not know which one is used.
     */
    public static RequestBody getCommonRequestBody(Object contentParams) {
        if (AppConfig.API_ENCRYPTION){
            return BaseReq.getEncryptRequestBody(contentParams);
        }
        return BaseReq.getRequestBody(contentParams);
    }

    /**
     * Ignores API_ENCRYPTION and always sends the plain envelope.
     */
    public static RequestBody getCommonRequestBodyNoEncrypt(Object contentParams) {
        return BaseReq.getRequestBody(contentParams);
    }

    private static RequestBody getRequestBody(Object contentParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cipher", 200);
            jsonObject.put("noAes", 1);
            jsonObject.put("content", BaseContent.getJSONObject(contentParams));
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8"));
        return requestBody;
    }

    private static RequestBody getEncryptRequestBody(Object contentParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The package name is the only clear-text field next to the ciphertext. Every other
            // field, including the token, goes inside the encrypted content.
            jsonObject.put("packageName", AdConfigInit.mPkg);
            JSONObject contentParamsJsonJsonObject = BaseContent.getJSONObject(contentParams);
            String content = contentParamsJsonJsonObject.toString();
            String encryptStr = AESEncrypUtil.Encrypt(content, AppConfig.AES_KEY);
            // the plain content carries the user's token, so only the encrypted form is logged
            MLogUtil.d("@@@", " \n 密文:" + encryptStr);
            jsonObject.put("content", encryptStr);
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8"));
        return requestBody;
    }

    public static RequestBody getApiEncryptRequestBody(Object contentParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses DATA_DEC_KEY rather than AES_KEY and encrypts only the caller's parameters,
            // without the BaseContent fields.
            String encryptStr = AESEncrypUtil.Encrypt(getApiJSONObject(contentParams).toString(), AppConfig.DATA_DEC_KEY);
            jsonObject.put("param", encryptStr);
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8"));
        return requestBody;
    }

    /**
     * Copies the Gson output into a new JSONObject with no common fields, so a null contentParams
     * gives an empty object {}.
     */
    public static JSONObject getApiJSONObject(Object contentParams) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (contentParams != null) {
            String content = GsonUtils.toJson(contentParams);
            JSONObject jsonObjectParams = new JSONObject(content);
            Iterator<String> iterator = jsonObjectParams.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                jsonObject.put(key, jsonObjectParams.get(key));
            }

        }
        return jsonObject;
    }

    public static RequestBody getApiRequestBody(Object contentParams) {
        // If serialization fails, this initial value is sent as the body instead of partial JSON.
        String json = "";
        try {
            json = getApiJSONObject(contentParams).toString();
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json;charset=UTF-8"));
        return requestBody;
    }

}
