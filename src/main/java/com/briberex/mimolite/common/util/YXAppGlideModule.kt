/*
 * Glide setup through two overrides. a() passes the Cache storage directory path and a 100 MB
 * (104857600 bytes) figure through c11 and d11 into builder.h. b() takes the object from pq3.a(),
 * makes three 30-second calls on it and adds a RequestLogger-backed LoggingInterceptor to its d
 * list. It then passes the wrapped result to glide.e.h.
 */
package com.briberex.mimolite.common.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import unnamed.Logger2
import unnamed.LoggingInterceptor
import unnamed.RequestLogger
import unnamed.c11
import unnamed.d11
import unnamed.fd6
import unnamed.pc
import unnamed.pq3
import java.util.concurrent.TimeUnit

class YXAppGlideModule() : pc() {

    // 重点1: 自定义文件管理器
    override fun a(context: Context, builder: GlideBuilder) {
        val cache = StorageManager.getInstance().getStorageDir(StoragePath.Cache)
        // The chosen cache directory is logged at info level each time this hook runs.
        Logger2.info("YXAppGlideModule", "applyOptions cache=$cache")
        val cacheDirectoryFactory = c11(cache.absolutePath)
        builder.h = d11(
                cacheDirectoryFactory
                , 100 * 1024 * 1024L/*100MB, 硬盘缓存大小*/
            )
    }

    // 重点2:OkHttpUrlLoader,将Glide内部的请求框架改为OkHttp
    override fun b(context: Context, glide: Glide, registry: Registry) {
        Logger2.info("YXAppGlideModule", "registerComponents")
        val okHttpClient = pq3.a().apply {
            b(30, TimeUnit.SECONDS)
            c(30, TimeUnit.SECONDS)
            a(30, TimeUnit.SECONDS)

            // 添加网络拦截器,日志打印
            val logs = RequestLogger()
            val logInterceptor = LoggingInterceptor(logs)
            // The interceptor is added before the object is wrapped and handed on.
            d.add(logInterceptor)
        }
        // 修改底层的网络请求库为OkHttp
        glide.e.h(fd6.a(pq3(okHttpClient)))
    }

}
