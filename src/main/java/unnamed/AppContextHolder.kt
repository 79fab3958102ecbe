package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import com.briberex.mimolite.common.app.BaseYXApp

/** Access to the running application from code that has no context at hand. */
object AppContextHolder {
    @JvmStatic
    fun getApp(): BaseYXApp = BaseYXApp.instance

    @JvmStatic
    fun app(): BaseYXApp = BaseYXApp.instance

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = BaseYXApp.instance

    @JvmStatic
    val appContext: Context get() = BaseYXApp.instance

    /** A release build is one that is not debuggable. */
    @JvmStatic
    fun isRelease(): Boolean = !BaseYXApp.instance.isDebuggable

    @JvmStatic
    fun isReleaseBuild(): Boolean = isRelease()

    /** Reports a call that named no usable host (a load with nothing to bind it to) to the crash reporter. */
    @JvmStatic
    fun reportInvalidHost() {
        (BaseYXApp.instance as? CrashReporter)?.recordException(IllegalArgumentException("invalid host"))
    }

    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The app's version code; 0 when the package can't be read. */
    @JvmStatic
    fun getVersionCode(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    /** The colour the context's theme gives the attribute [attr] (resolving a colour resource it points at). */
    @JvmStatic
    fun resolveAttrColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        // A theme that leaves the attribute unset gives black, so text stays readable.
        if (!context.theme.resolveAttribute(attr, value, true)) return android.graphics.Color.BLACK
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int = resolveAttrColor(context, attr)
}
