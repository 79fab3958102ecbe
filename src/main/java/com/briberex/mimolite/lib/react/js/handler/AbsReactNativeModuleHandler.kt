/*
 * Base for handlers that turn a JavaScript call into a typed request, run it and settle a React
 * Native Promise. handle parses the params JSON into the subclass's first type argument, where
 * Unit needs no parsing, and requires an AppCompatActivity. It then launches in that activity's
 * lifecycleScope, where handleWithLoading wraps onHandle with an optional loading indicator. A
 * Failure rejects the promise with its RNReject code. A Success resolves with a primitive or
 * String as is, or else with the value converted through JSON and a Bundle into a bridge map.
 */
package com.briberex.mimolite.lib.react.js.handler

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.BundleConverter
import unnamed.DefaultConfig
import unnamed.runOrNull
import unnamed.stackTraceOf

abstract class AbsReactNativeModuleHandler<IN, OUT> {

    suspend fun handleWithLoading(
        input: IN, activity: AppCompatActivity
    ): ModuleResult<OUT> {
        // Any throwable from onHandle other than cancellation becomes an UNKNOWN_ERROR failure,
        // so handle only sees a result here; cancellation is passed on.
        try {
            // The finally block calls requiresLoading again, so it must give the same answer both
            // times or show and hide won't pair.
            if (requiresLoading()) {
                DefaultConfig.show(activity)
            }
            return onHandle(input, activity)
        } catch (e: CancellationException) {
            // Rethrowing lets the launched job end as cancelled, so the completion handler in
            // handle can reject with COROUTINE_CANCELED_ERROR.
            throw e
        } catch (e: Throwable) {
            AppLogger.error("MimoReactNativeModule", "handleWithLoading exception: ${e.stackTraceOf()}")
            return rejectWith(RNReject.UNKNOWN_ERROR)
        } finally {
            // 确保与 show 配对使用
            if (requiresLoading()) DefaultConfig.hide()
        }
    }

    // 返回 ModuleResult
    abstract suspend fun onHandle(data: IN, activity: AppCompatActivity): ModuleResult<OUT>

    // 是否需要加载动画
    abstract fun requiresLoading(): Boolean

    // 方法类型
    abstract val handlerName: String

    fun rejectPromise(reject: RNReject, promise: Promise) {
        AppLogger.error("MimoReactNativeModule", "$handlerName() reject: ${reject.msg} ${reject.code}")
        // The numeric code is sent as a string, and the message is used both as the reject message
        // and in the attached Exception.
        promise.reject(
            reject.code.toString(), reject.msg, Exception(reject.msg)
        )
    }

    /**
     * Its own OUT shadows the class's, so a handler can build a Failure for whatever result type
     * it returns.
     */
    fun <OUT> rejectWith(reject: RNReject): ModuleResult<OUT> =
        ModuleResult.Failure(reject)

    @OptIn(InternalCoroutinesApi::class)
    fun handle(params: String?, promise: Promise, activity: Activity?) {
        AppLogger.debug(
            "MimoReactNativeModule",
            "$handlerName() called with: params = $params, promise = $promise"
        )
        val dataIn: Any? = runOrNull("MimoReactNativeModule") {
            // The first type argument of the direct superclass is read, so this works only when a
            // class extends this one directly with a concrete class for IN. For example,
            // HandleGetImageUrlCachePath yields ImageUrlCachePath.
            val clazz = (javaClass.genericSuperclass as? java.lang.reflect.ParameterizedType)
                ?.actualTypeArguments?.get(0) as? Class<*>
                ?: throw IllegalStateException("get clazz exception")

            // Unit skips parsing, so handlers that take no input accept any params, including
            // null.
            if (clazz == Unit::class.java) Unit else GsonUtils.fromJson(clazz, params)
        }
        // Any null here, whether from parsing or from the block, rejects as ARGUMENT_ERROR before
        // any coroutine starts.
        if (dataIn == null) return rejectPromise(RNReject.ARGUMENT_ERROR, promise)

        val activity = activity as? AppCompatActivity
            ?: return rejectPromise(RNReject.ACTIVITY_IS_NULL_ERROR, promise)

        activity.lifecycleScope.launch {
            // dataIn was built from IN's class above, so this unchecked cast matches.
            val result = handleWithLoading(dataIn as IN, activity)

            when (result) {
                is ModuleResult.Failure -> {
                    rejectPromise(result.reject, promise)
                    return@launch
                }

                is ModuleResult.Success -> {
                    val resultOut: Any? = result.value
                    // Primitives and strings go to the bridge directly. Any other value is
                    // serialized by Gson and must form a JSON object for JSONObject and the Bundle
                    // conversion to produce a map.
                    val resultInner = when (resultOut) {
                        is Int, is Long, is Float, is Double, is Boolean, is Char, is Byte, is Short, is String -> resultOut
                        else -> runOrNull("MimoReactNativeModule") {
                            Arguments.fromBundle(BundleConverter.toBundle(JSONObject(GsonUtils.toJson(result.value))))
                        } ?: return@launch rejectPromise(RNReject.GENERATE_OUTPUT_ERROR, promise)
                    }
                    AppLogger.debug("MimoReactNativeModule", "$handlerName() returned: $resultInner")
                    promise.resolve(resultInner)
                }
            }
        }.invokeOnCompletion(true) {
            // After a normal finish the cause is null and the body has already settled the
            // promise. A cancellation, such as the lifecycle scope ending, or an uncaught
            // exception rejects it here instead. The true argument makes this run as soon as the
            // job starts cancelling.
            if (it != null) {
                if (it is CancellationException) {
                    rejectPromise(RNReject.COROUTINE_CANCELED_ERROR, promise)
                } else {
                    rejectPromise(RNReject.COROUTINE_EXCEPTION_ERROR, promise)
                }
            }
        }
    }

    /**
     * Each entry is a singleton subclass told apart by its handlerName.
     */
    companion object {

        /**
         * 注册 Jsb Module Handler
         */
        @JvmField
        val handlers = listOf(
            HandlerRequestBackupCloud,
            HandlerRestoreSettings,
            HandlerPutStatistics,
            HandlerGetCurrentCloudBackup,
            HandlerRecoverFromCloud,
            HandleGetImageUrlCachePath,
            HandlerGetCloudBackupList,
            HandlerRemoveCurrentBackUp,
            SendDoneHandler,
            SendErrorHandler,
            HandlerShareTokenByRN
        )
    }
}
