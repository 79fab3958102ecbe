package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.app.BaseYXApp

/**
 * The activity the user is looking at (tracked by the application) and small things done from any
 * context: starting screens, vibrating, theme colours, the keyboard.
 */
object ActivityUtil {

    /** Notes that an upload ended (with a URL or with ""), for the screen the user is on. */
    @JvmStatic
    fun onUploadFinished() {
        Logger2.debug("ActivityUtil", "upload finished on ${currentActivity()?.javaClass?.simpleName}")
    }

    /** The resumed activity, null when none is. */
    @JvmStatic
    fun currentActivity(): Activity? = BaseYXApp.instance.getActivityTracker().currentActivity.value?.get()

    /** The resumed activity as the host of fragments and result launchers; fails when there is none. */
    @JvmStatic
    fun getHost(): FragmentActivity = currentActivity() as? FragmentActivity
        ?: throw IllegalStateException("no resumed FragmentActivity")

    /** The resumed activity, or the application when none is resumed. */
    @JvmStatic
    fun getContext(): Context = currentActivity() ?: BaseYXApp.instance

    @JvmStatic
    fun getCurrentContext(): Context = getContext()

    @JvmStatic
    fun currentContext(): Context = getContext()

    @JvmStatic
    fun app(): BaseYXApp = BaseYXApp.instance

    @JvmStatic
    fun getAppContext(): Context = BaseYXApp.instance.applicationContext

    @JvmStatic
    fun findActivity(context: Context?): Activity? = context?.findActivity()

    @JvmStatic
    fun fromContext(context: Context?): Activity? = findActivity(context)

    @JvmStatic
    fun fromView(view: View): Activity? = findActivity(view.context)

    /** Starts [intent]; from outside an activity it starts a new task. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        if (context.findActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    @JvmStatic
    fun cancelVibrate(context: Context) {
        context.getSystemService(Vibrator::class.java)?.cancel()
    }

    /** The colour the context's theme gives [attr]. */
    @JvmStatic
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
