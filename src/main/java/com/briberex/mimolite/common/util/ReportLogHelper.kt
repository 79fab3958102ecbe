/*
 * Sends app logs to two log reporters. The debug reporter carries structured event entries built
 * by addLog2. The production reporter carries plain pipe-joined text lines from reportLog.
 * initProducer must run before either path does anything; until then, or if a reporter failed to
 * build, each call only logs an error and drops the entry. After setup, every change of the
 * current activity is reported through reportLog. The shared instance comes from getInstance.
 */
package com.briberex.mimolite.common.util

import com.aliyun.sls.android.producer.Log
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.common.entity.ReportConfig
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import unnamed.AppContextHolder
import unnamed.ConversationHolder
import unnamed.Logger2

class ReportLogHelper {
    /**
     * Source of reportLog's client; null before initProducer or when its construction threw.
     */
    var productionLogProducer: SlsLogReporter? = null

    /**
     * Built with isStat = true and used only by addLog2.
     */
    var debugLogProducer: SlsLogReporter? = null

    private val dateFormat by lazy { SimpleDateFormat("MM-dd HH:mm:ss", Locale.ENGLISH) }

    // Random id generated once per instance
    private val deviceId = (0..999999).random(Random).toString()

    /**
     * Reads the "report" object of the config.json asset, falling back to ReportConfig() when it
     * is absent. Each reporter is built in its own try, so one failing still leaves the other
     * usable.
     */
    fun initProducer(app: BaseYXApp) {
        val reportConfig =
            readJsonField<ReportConfig>(app.assets, "config.json", "report")
                ?: ReportConfig()
        debugLogProducer = try {
            SlsLogReporter(
                app, isStat = true, reportConfig
            )
        } catch (e: Throwable) {
            Logger2.error("ReportLogHelper", e.stackTraceToString())
            null
        }
        productionLogProducer = try {
            SlsLogReporter(
                app, isStat = false, reportConfig
            )
        } catch (e: Throwable) {
            Logger2.error("ReportLogHelper", e.stackTraceToString())
            null
        }
        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // the tracker lives.
        AppContextHolder.getApp().getActivityTracker().currentActivity.observeForever {
            val activity = it?.get()
            // For a ConversationHolder with id 123 this yields e.g. "ChatActivity[123]"; a cleared
            // or null activity makes the line "page null".
            val name = activity?.run {
                if (!(activity is ConversationHolder)) {
                    activity.run { javaClass.simpleName }
                } else {
                    val conversationId = activity.conversationId
                    if (conversationId != null) {
                        "${activity.run { javaClass.simpleName }}[${conversationId}]"
                    } else {
                        activity.run { javaClass.simpleName }
                    }
                }
            }
            reportLog("page $name")
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ReportLogHelper? = null

        @JvmStatic
        fun getInstance(): ReportLogHelper =
            instance ?: synchronized(ReportLogHelper::class.java) { instance ?: ReportLogHelper().also { instance = it } }
    }

    /** An event with one id, as the event log's extid1. */
    fun reportEvent(action: String, id: String?) {
        addLog2(action, extId1 = id)
    }

    /** An event log entry with the ids given and nothing else; tid / fid are kept under their own keys. */
    fun addLogWithDefaults(
        action: String,
        extId1: String? = null,
        extId2: String? = null,
        extId3: String? = null,
        extId4: String? = null,
        tid: String? = null,
        fid: String? = null,
    ) {
        // Only non-null ids become pairs; tid = "5", fid = null gives the single pair ("tid",
        // "5").
        val extra = listOfNotNull(tid?.let { "tid" to it }, fid?.let { "fid" to it })
        addLog2(action, extId1, extId2, extId3, extId4, pares = extra.toTypedArray())
    }

    /** A DApp payment confirmation: tribe, chain, DApp, contact and transaction ids, and what was paid. */
    fun reportPayClick(
        action: String,
        tribeId: String,
        chainCode: String,
        dAppId: String?,
        contact: String?,
        txId: String?,
        content: String?,
    ) {
        // Arguments map by position: tribeId to extid1, chainCode to extid2, dAppId to extid3,
        // contact to extid4, txId to extid5, content to field1.
        addLog2(action, tribeId, chainCode, dAppId, contact, txId, content)
    }

    fun reportLog(logString: String) {
        val client = productionLogProducer?.producerClient
        if (client == null) {
            Logger2.error("ReportLogHelper", "reportLog client is null")
            return
        }
        Logger2.info("ReportLogHelper", "reportLog $logString")
        val time = dateFormat.format(Date())

        val userId = PersonalUserInfoManager.instance.userInfo.value.userId
        val version = AppContextHolder.getVersionName(AppContextHolder.getApp())
        // Produces e.g. "03-14 09:26:53|42|1.0|null|page Home" when no user id is set.
        val curLog = "$time|$deviceId|$version|${userId.toString()}|$logString"

        // Log 表示一条日志数据，使用前需设置 Log 的 key, value
        val slsLog = Log()
        slsLog.putContent("log", curLog)
        client.addLog(slsLog)
    }

    /**
     * Builds an event entry from the non-null named fields plus any extra pairs. The map is built
     * and debug-logged before the client check, so it still appears in the local log when the
     * debug reporter is missing.
     */
    fun addLog2(
        action: String,
        extId1: String? = null,
        extId2: String? = null,
        extId3: String? = null,
        extId4: String? = null,
        extId5: String? = null,
        field1: String? = null,
        vararg pares: Pair<String, String>
    ) {
        val parList = buildMap {
            put("action", action)
            extId1?.let { put("extid1", it) }
            extId2?.let { put("extid2", it) }
            extId3?.let { put("extid3", it) }
            extId4?.let { put("extid4", it) }
            extId5?.let { put("extid5", it) }
            field1?.let { put("field1", it) }
            // Added last, so an extra pair with a key such as "action" replaces the value set
            // above.
            putAll(pares)
        }
        Logger2.debug("ReportLogHelper", "addLog() called with: pares = $parList")

        val client = debugLogProducer?.producerClient
        if (client == null) {
            Logger2.error("ReportLogHelper", "addLog: client == null")
            return
        }
        // Log 表示一条日志数据，使用前需设置 Log 的 key, value
        val slsLog = Log()
        // Seconds since the epoch, not milliseconds.
        val time = System.currentTimeMillis() / 1000
        slsLog.putContent("time", time)
        Logger2.debug("ReportLogHelper", "addLog: time = $time")
        val userId = PersonalUserInfoManager.instance.userInfo.value.userId
        userId?.let {
            slsLog.putContent("userId", it)
            Logger2.debug("ReportLogHelper", "addLog: userId = $it")
        }

        slsLog.putContents(parList)
        client.addLog(slsLog)
    }
}
