package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts a screen from any context: a missing intent starts nothing; outside an activity the screen gets a new task. */
object ActivityLauncher {
    @JvmStatic
    fun start(context: Context, intent: Intent?) {
        intent ?: return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
