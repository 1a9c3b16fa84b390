/*
 * Runs each server call through one shared HttpManager: the call goes to the IO dispatcher, is
 * skipped when the device reports no connection, and is made by requestBody, which turns an
 * IOException into null. The body is parsed as a raw HttpBean envelope and its code is compared
 * with HostConstants.SUCCESS. On success the loosely typed data field is turned into the caller's
 * type, mostly by writing it back to JSON and reading it again as the reified class. Server and
 * failure messages are shown as toasts. The variants differ only in what they return: a single
 * value, a list, a Result, or the envelope itself.
 */
package com.alvanix.csdj.net

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.LinkedTreeMap
import com.alvanix.api.HostConstants
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.ui.module.necessary.reg.getMD5Key
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.IOException

/**
 * des  网络请求类
 */
class HttpManager {

    /**
     * The SYNCHRONIZED lazy builds the instance once, even when several threads ask for it first
     * at the same time.
     */
    companion object {
        val instance: HttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpManager()
        }

        /** Kotlin callers write HttpManager.getInstance(); the JVM name keeps clear of the property getter. */
        @JvmName("obtainInstance")
        fun getInstance(): HttpManager = instance
    }

    /** The API interface, for callers that call an endpoint directly. */
    val service: ApiInterceptor get() = ApiClient.getApis

    /** The caller's request on the IO dispatcher, or null when it times out or loses its connection. */
    @PublishedApi
    internal suspend fun requestBody(path: suspend ApiInterceptor.() -> ResponseBody): ResponseBody? = try {
        // The blocking call runs on the IO dispatcher, so callers may start a request from any
        // coroutine context.
        withContext(Dispatchers.IO) {
            // The lambda runs with the shared API object as its receiver, so callers write calls
            // such as getCode(...) with no qualifier.
            path.invoke(ApiClient.getApis)
        }
    } catch (e: IOException) {
        // Only IOException is caught here; any other exception thrown by the call reaches the
        // caller of requestApi and the other request methods.
        LogUtils.e(e)
        null
    }

    /** Sends the bind-phone SMS code (user_getCode, is_reg 3); non-null on success. */
    suspend fun sendSmsCode(mobile: String, safeCode: String): Any? =
        requestApi<Any> { getCode(mobile, "3", getMD5Key(safeCode, mobile)) }

    /**
     * 请求Api
     * @param showSuccessMsg Boolean 是否显示成功的返回信息
     * @param path suspend ApiInterceptor.() -> ResponseBody 请求形式，必传
     * @body: 返回的data
     */
    suspend inline fun <reified T> requestApi(
        showSuccessMsg: Boolean = false, noinline path: suspend ApiInterceptor.() -> ResponseBody
    ): T? = withContext(Dispatchers.IO) {
        //网络连接不可用
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
            // The request is skipped unless both connectivity helpers report a connection.
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            return@withContext null
        }
        // The body is null when the call failed with an IOException.
        val stringBody = requestBody(path)
        // string() reads the whole body and closes it, so the body is consumed here once. A null
        // body or malformed JSON both become null here, because Gson returns null for a null
        // string and the catch turns parse errors into null.
        val tHttpBean = try {
            GsonUtils.fromJson(
                stringBody?.string(), HttpBean::class.java
            )
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
        if (tHttpBean == null) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return@withContext null
        }
        // Each field of data is still loosely typed at this point: JSON objects are maps, arrays
        // are lists, strings are String and numbers are Double.
        return@withContext if (HostConstants.SUCCESS == tHttpBean.code) {
            if (showSuccessMsg) {
                tHttpBean.msg?.let {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(it)
                    }
                }
            }
            val data = tHttpBean.data
            // A success with no data gives null, the same as a failure, so callers cannot tell the
            // two apart by the return value alone.
            if (data == null) {
                null
            } else if (data is String) {
                // T is reified, so this cast is checked and gives null when T cannot hold a String.
                data as? T
            } else if (data is ArrayList<*> && data.isEmpty()) {
                // An empty JSON array is returned as true when T accepts Boolean, else as null.
                true as? T
            } else {
                // Object data and non-empty arrays are written back to JSON and read again into T.
                // For example, data {"id":1} is read into a model that has an id field.
                val content = GsonUtils.toJson(tHttpBean.data)
                // A blank serialization ends the call with null instead of passing an empty string
                // to Gson.
                if (content.isNullOrBlank()) return@withContext null
                try {
                    // A shape that does not match T is logged and yields null instead of an
                    // exception.
                    GsonUtils.fromJson(
                        content, T::class.java
                    )
                } catch (e: Throwable) {
                    LogUtils.e(e)
                    null
                }
            }
        } else {
            // A failure code shows the server message only when it is not blank, and the method
            // still returns null.
            tHttpBean.msg?.let {
                if (it.isNotBlank()) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(it)
                    }
                }
            }
            null
        }
    }

    /**
     * 请求集合API
     * @param showSuccessMsg Boolean 是否显示成功的返回信息
     * @param path suspend ApiInterceptor.() -> ResponseBody 请求形式，必传
     * @body: 返回的data
     */
    suspend inline fun <reified T> requestApiResultList(
        showSuccessMsg: Boolean = false, noinline path: suspend ApiInterceptor.() -> ResponseBody
    ): List<T>? = withContext(Dispatchers.IO) {
        //网络连接不可用
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            return@withContext null
        }

        val stringBody = requestBody(path)
        val tHttpBean = try {
            GsonUtils.fromJson(
                stringBody?.string(), HttpBean::class.java
            )
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
        if (tHttpBean == null) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return@withContext null
        }
        return@withContext if (HostConstants.SUCCESS == tHttpBean.code) {
            if (showSuccessMsg) {
                tHttpBean.msg?.let {
                    ToastUtils.showShort(it)
                }
            }
            val data = tHttpBean.data
            if (data == null) {
                null
            } else if (data is String) {
                // Data that is a String yields an empty list, not null.
                mutableListOf()
            } else if (data is ArrayList<*>) {
                val arrayList = mutableListOf<T>()
                // Only elements that are JSON objects are converted. For example, [{"a":1}, "x",
                // 3] gives a one-item list, because the string and the number are dropped.
                data.forEach {
                    if (it is LinkedTreeMap<*, *>) {
                        val content = GsonUtils.toJson(it)
                        GsonUtils.fromJson(
                            content, T::class.java
                        )
                    } else {
                        null
                    }?.let { response ->
                        arrayList.add(response)
                    }
                }
                // Data that is neither a string nor an array gives null.
                arrayList
            } else null
        } else {
            tHttpBean.msg?.let {
                if (it.isNotBlank()) {
                    ToastUtils.showShort(it)
                }
            }
            null
        }

    }

    /**
     * 请求Api
     * @param showSuccessMsg Boolean 是否显示成功的返回信息
     * @param path suspend ApiInterceptor.() -> ResponseBody 请求形式，必传
     * @body: 返回的data
     */
    suspend inline fun <reified T> requestApiResult(
        showSuccessMsg: Boolean = false, noinline path: suspend ApiInterceptor.() -> ResponseBody
    ): Result<T?>? = withContext(Dispatchers.IO) {
        //网络连接不可用
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            // This variant reports the network and parse failures as Result.failure, not as null.
            return@withContext Result.failure(Exception("网络错误"))
        }
        val stringBody = requestBody(path)
        val tHttpBean = try {
            GsonUtils.fromJson(
                stringBody?.string(), HttpBean::class.java
            )
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
        if (tHttpBean == null) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return@withContext Result.failure(Exception("接口请求失败，请重试！"))
        }
        return@withContext if (HostConstants.SUCCESS == tHttpBean.code) {
            if (showSuccessMsg) {
                tHttpBean.msg?.let {
                    ToastUtils.showShort(it)
                }
            }
            val data = tHttpBean.data
            // Null data gives a plain null, not a Result, so callers must check both the null case
            // and the Result.
            if (data == null) {
                null
            } else if (data is String) {
                Result.success(data as? T)
            } else if (data is ArrayList<*> && data.isEmpty()) {
                // An empty JSON array becomes Result.success(true) when T accepts Boolean, else
                // Result.success(null).
                Result.success(true as? T)
            } else {
                val content = GsonUtils.toJson(tHttpBean.data)
                // A blank serialization also returns a plain null instead of a Result.
                if (content.isNullOrBlank()) return@withContext null
                val result = try {
                    GsonUtils.fromJson(
                        content, T::class.java
                    )
                } catch (e: Throwable) {
                    LogUtils.e(e)
                    null
                }
                // A parse failure still counts as success, with a null value inside.
                Result.success(result)
            }
        } else {
            tHttpBean.msg?.let {
                if (it.isNotBlank()) {
                    ToastUtils.showShort(it)
                }
            }
            // A failure code becomes Result.failure, with the server code as the exception
            // message.
            Result.failure(Exception(tHttpBean.code))
        }
    }

    /**
     * 请求Api
     * @param path suspend ApiInterceptor.() -> ResponseBody 请求形式，必传
     * @body: 返回的HttpBean
     */
    suspend fun requestApiResultHttpBean(
        path: suspend ApiInterceptor.() -> ResponseBody
    ): HttpBean<*>? = withContext(Dispatchers.IO) {
        //网络连接不可用
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            return@withContext null
        }
        val stringBody = requestBody(path)
        // The envelope is returned without checking its code or converting its data, so the caller
        // reads code, msg and data itself. The only toast here is the no-network one.
        return@withContext try {
            GsonUtils.fromJson(
                stringBody?.string(), HttpBean::class.java
            )
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
    }
}
