/*
 * Builds an Aliyun SLS log producer from a ReportConfig. The init block fills a LogProducerConfig
 * with the endpoint, project, log store and credentials. It then adds fixed tags and the batching,
 * timeout, compression and on-disk persistence settings. Last, it creates the LogProducerClient.
 * isStat sets both the logtype tag ("stat" or "log") and the persistence subfolder, which keeps
 * the two kinds of reporter apart.
 */
package com.briberex.mimolite.common.util

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.common.entity.ReportConfig
import unnamed.AppContextHolder
import java.io.File

class SlsLogReporter(app: BaseYXApp, isStat: Boolean, val reportConfig: ReportConfig) {

    val producerConfig: LogProducerConfig

    val producerClient: LogProducerClient

    init {
        // Because callback is lazy, ClientCallbackProvider is only invoked when the client
        // constructor reads it at the end of init. At that point producerClient is still
        // unassigned.
        val callback by lazy { ClientCallbackProvider(this).invoke() }
        producerConfig = LogProducerConfig(
            app, reportConfig.endpoint, reportConfig.project,
            reportConfig.logStore, reportConfig.accessKeyId, reportConfig.accessKeySecret, reportConfig.securityToken
        )
        producerConfig.addTag("app", "mimo")
        producerConfig.addTag("platform", "Android")
        // The version tag is read from the running app's version name when the reporter is
        // constructed.
        producerConfig.addTag("version", AppContextHolder.getVersionName(AppContextHolder.getApp()))
        producerConfig.addTag("logtype", if (isStat) "stat" else "log")
        producerConfig.addTag("topic", "mimo_actions")

        //设置日志打包大小
        producerConfig.setPacketLogBytes(1024 * 1024)
        //设置日志打包条数
        producerConfig.setPacketLogCount(1024)
        //设置日志打包时间间隔(单位：毫秒)
        producerConfig.setPacketTimeout(3000)
        //设置内部缓存大小
        producerConfig.setMaxBufferLimit(64 * 1024 * 1024)
        //设置连接超时时间(单位：秒)
        producerConfig.setConnectTimeoutSec(10)
        //设置数据发送超时时间(单位：秒)
        producerConfig.setSendTimeoutSec(10)
        //设置读取flusher线程从内部缓存读出等待秒数
        producerConfig.setDestroyFlusherWaitSec(2)
        //设置sender线程发送阻塞时的最长等待秒数
        producerConfig.setDestroySenderWaitSec(2)
        //设置数据压缩格式
        producerConfig.setCompressType(LogProducerConfig.CompressType.LZ4)
        producerConfig.setNtpTimeOffset(3)
        // 7 * 24 * 3600 = 604800 seconds, which is one week.
        producerConfig.setMaxLogDelayTime(7 * 24 * 3600)
        producerConfig.setDropDelayLog(0)
        // 丢弃无效日志
        producerConfig.setDropUnauthorizedLog(0)
        // 是否允许Callback执行sender线程中。
        producerConfig.setCallbackFromSenderThread(false)

        // persistent持久化缓存
        producerConfig.setPersistent(1)
        val persistentPrefix = if(isStat) "report_data" else "report_log"
        // Only the first external cache dir is used (the internal cache dir when it is unavailable),
        // with "report_data" or "report_log" appended, so the two streams never share a persistence folder.
        val persistentDir = AppContextHolder.getApp().externalCacheDirs[0] ?: AppContextHolder.getApp().cacheDir
        producerConfig.setPersistentFilePath(persistentDir.absolutePath + File.separatorChar + persistentPrefix)
        producerConfig.setPersistentForceFlush(0)
        // Persistence is capped at 10 files of 1 MB (1048576 bytes) each and at most 65536 logs.
        producerConfig.setPersistentMaxFileCount(10)
        producerConfig.setPersistentMaxFileSize(1024 * 1024)
        producerConfig.setPersistentMaxLogCount(65536)


        // The client is created after every config setting, because it takes the finished config.
        producerClient = LogProducerClient(producerConfig, callback)
    }

}
