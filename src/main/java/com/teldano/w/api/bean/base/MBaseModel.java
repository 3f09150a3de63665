/*
 * A reply envelope with getters only; http() calls isSuccess to choose between passing getData to
 * success and getCode/getMsg to error.
 */
package com.teldano.w.api.bean.base;

/**
 * The reply envelope of every API call: {"code":200,"msg":"...","data":...}; code 200 is success.
 */
public class MBaseModel<T> implements IBaseModel<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;
    private String apiUrl;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        // A code missing from the reply stays 0, so it counts as failure.
        return code == SUCCESS_CODE;
    }

    @Override
    public String getApiUrl() {
        return apiUrl;
    }
}
