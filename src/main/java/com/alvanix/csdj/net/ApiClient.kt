/*
 * Builds one shared Retrofit service for the ApiInterceptor endpoints. It uses an OkHttp client
 * with 60-second connect, write and read timeouts and a header interceptor, adds body logging only
 * in debug builds, and converts with Gson against HostConstants.BASE_URL. The ApiClient instance
 * and the service are both created lazily under a lock on first access to getApis, so every caller
 * shares one client.
 */
package com.alvanix.csdj.net

import com.blankj.utilcode.util.AppUtils
import com.alvanix.api.HostConstants
import com.alvanix.http.Http
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    private fun createRetrofit(): Retrofit {
        val client =
            OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.SECONDS).writeTimeout(
                TIME_OUT,
                TimeUnit.SECONDS
            ).readTimeout(TIME_OUT, TimeUnit.SECONDS).apply {
                addInterceptor(Http.addHeaderInterceptor())


                // Level BODY logs full request and response bodies, so it is limited to debug
                // builds.
                if (AppUtils.isAppDebug()) {
                    val interceptor = HttpLoggingInterceptor()
                    interceptor.level = HttpLoggingInterceptor.Level.BODY
                    addInterceptor(interceptor)
                }
            }
        return Retrofit.Builder().baseUrl(HostConstants.BASE_URL)
            .client(client.build())//设置网络请求 Client
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    companion object {
        private const val TIME_OUT: Long = 60

        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }

        val getApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            instance.createRetrofit().create(ApiInterceptor::class.java)
        }

    }
}
