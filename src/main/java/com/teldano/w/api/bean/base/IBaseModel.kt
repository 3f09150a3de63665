/*
 * A contract for API responses carrying a status, a message, a typed payload and the request URL.
 */
package com.teldano.w.api.bean.base

interface IBaseModel<T> {
    fun getCode(): Int
    fun getMsg(): String
    fun getData(): T

    fun isSuccess(): Boolean

    fun getApiUrl(): String
}
