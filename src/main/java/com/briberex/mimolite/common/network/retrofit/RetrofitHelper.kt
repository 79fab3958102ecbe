package com.briberex.mimolite.common.network.retrofit

import com.briberex.mimolite.common.util.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.EnvConfig
import unnamed.FormSignInterceptor
import unnamed.HttpLogInterceptor
import java.util.concurrent.TimeUnit

/**
 * The one OkHttp client and the Retrofit built on it for the current environment's base URL. Form posts
 * get the common fields ([FormSignInterceptor]); replies with an iRet other than 1 turn into an
 * [ApiException] ([HttpLogInterceptor]).
 */
class RetrofitHelper private constructor(val config: Config) {

    class Config(val baseUrl: String)

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(config.baseUrl + "/")
        .client(client.value)
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson()))
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        val client: Lazy<OkHttpClient> = lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(FormSignInterceptor())
                .addInterceptor(HttpLogInterceptor())
                .build()
        }

        @Volatile
        private var helper: RetrofitHelper? = null

        /** The helper for the current base URL; rebuilt when the setting changed. */
        @JvmStatic
        fun getInstance(): RetrofitHelper {
            val baseUrl = EnvConfig.current().baseUrl
            helper?.takeIf { it.config.baseUrl == baseUrl }?.let { return it }
            return synchronized(this) {
                helper?.takeIf { it.config.baseUrl == baseUrl } ?: RetrofitHelper(Config(baseUrl)).also { helper = it }
            }
        }

        fun getRetrofit(): Retrofit = getInstance().retrofit
    }
}
