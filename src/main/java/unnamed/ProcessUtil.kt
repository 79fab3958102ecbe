/*
 * Finds the current process's name by trying three sources in turn. It first calls
 * Application.getProcessName on Android P and later, then the hidden ActivityThread method through
 * reflection, and finally checks the ActivityManager's running processes, matching by pid. An
 * empty result at any step moves on to the next source, and the last step returns null when
 * nothing matches.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import unnamed.Logger2.error

object ProcessUtil {

    private const val TAG = "ProcessUtil"
    @Volatile
    private var processName: String? = null

    /**
     * 获取当前进程的名称
     */
    @JvmStatic
    fun getCurrentProcessName(context: Context): String? {
        // Below Android P this stays null, so the reflective lookup runs.
        var processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null

        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        try {
            val clz = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method = clz.getDeclaredMethod("getProcessName")
            method.isAccessible = true
            // currentActivityThread is static, hence the null receiver; its result is the receiver
            // for getProcessName.
            val result = method.invoke(clz.getDeclaredMethod("currentActivityThread").invoke(null))
            if (result is String) {
                processName = result
            }
            method.isAccessible = false
        } catch (e: Exception) {
            error(TAG, Log.getStackTraceString(e))
            // Any reflection failure, such as a missing method, goes straight to the
            // ActivityManager lookup.
            return getCurrentProcessNameFallback(context)
        }

        if (TextUtils.isEmpty(processName)) {
            return getCurrentProcessNameFallback(context)
        }
        return processName
    }

    private fun getCurrentProcessNameFallback(context: Context): String? {
        var appProcessName: String? = null
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager?
            val manager = activityManager?.runningAppProcesses
            manager?.forEach {
                if (it.pid == android.os.Process.myPid()) {
                    appProcessName = it.processName
                    return@forEach
                }
            }

        } catch (e: Exception) {
            error(TAG, Log.getStackTraceString(e))
        }

        // Empty and null names both come back as null.
        if (TextUtils.isEmpty(appProcessName)) {
            return null
        }

        return appProcessName
    }
}
