/*
 * Tracks whether the app is in the foreground and which activities are current, using activity
 * lifecycle callbacks. Start and stop callbacks move a counter through setStartCount, which
 * changes foreground only when the count crosses zero. Create and destroy callbacks push and
 * remove entries in activityStack. Resume and pause set and clear resumedActivity, and start and
 * stop do the same for startedActivity. Every activity is held through a WeakReference. LiveData
 * values are assigned directly, so these callbacks must run on the main thread.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.biometric.BiometricHelper
import java.lang.ref.WeakReference
import java.util.Stack

class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    /**
     * 当前多少个 Activity 启动(Started)
     */
    private var startCount = 0

    /**
     * 前后台状态
     */
    val foreground = MutableLiveData<Boolean>(false)

    /**
     * 当前被启动(Started)的 Activity
     */
    val startedActivity = MutableLiveData<WeakReference<Activity>?>(null)

    /**
     * 当前被激活/获得焦点(Resumed)的 Activity
     */
    val resumedActivity = MutableLiveData<WeakReference<Activity>?>(null)

    /**
     * 已创建且未销毁的 Activity 列表
     */
    val activityStack = Stack<WeakReference<Activity>>()

    /**
     * Derives foreground as value > 0 and writes it only on change; e.g. 1→0 posts false, while
     * 1→2 leaves the LiveData untouched.
     */
    fun setStartCount(value: Int) {
        Logger2.debug("MimoLifeCycle", "setStartCount $value")
        startCount = value
        val bool = value > 0
        if (bool != foreground.value) {
            Logger2.debug("MimoLifeCycle", "foreground $bool")
            foreground.value = bool
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger2.info("MimoLifeCycle", "onActivityCreated: ${activity.javaClass.simpleName}")
        activityStack.push(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.info("MimoLifeCycle", "onActivityDestroyed: ${activity.javaClass.simpleName}")
        // Matches on the referenced activity rather than the reference, because each push wraps a
        // fresh WeakReference; if nothing matches, the stack is left as is.
        val wr = activityStack.find { it.get() == activity }
        if (wr != null) {
            activityStack.remove(wr)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger2.info("MimoLifeCycle", "onActivityPaused: ${activity.javaClass.simpleName}")
        resumedActivity.value?.let {
            // Clears only if the paused activity is still the recorded one, so a pause arriving
            // after another activity's resume keeps the newer value.
            if (it.get() == activity) {
                resumedActivity.value = null
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.info("MimoLifeCycle", "onActivityResumed: ${activity.javaClass.simpleName}")
        resumedActivity.value = WeakReference(activity)
        BiometricHelper.checkLaunchAppLock(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger2.info("MimoLifeCycle", "onActivitySaveInstanceState: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.info("MimoLifeCycle", "onActivityStarted: ${activity.javaClass.simpleName}")
        setStartCount(startCount + 1)
        startedActivity.value = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.info("MimoLifeCycle", "onActivityStopped: ${activity.javaClass.simpleName}")
        // With two started activities, stopping one leaves the count at 1, so foreground stays
        // true.
        setStartCount(startCount - 1)
        startedActivity.value?.let {
            if (it.get() == activity) {
                startedActivity.value = null
            }
        }
    }

}
