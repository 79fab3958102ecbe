/*
 * Drives floating-window visibility from activity lifecycle events registered on the Application.
 * Resuming an activity stores it weakly in utils and applies each float's show pattern for the
 * foreground. Start and stop events adjust utils.pendingVisibility to tell when the app has no
 * started activity left. On stop, floats hosted by a finishing activity are dismissed, and once
 * the count reaches zero the background visibility rules are applied.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.briberex.mimolite.common.dragfloat.data.ShowPattern
import com.briberex.mimolite.common.dragfloat.utils.DragFloatLifecycleUtils
import java.lang.ref.WeakReference

class DragFloatLifecycleCallbacks(
	val utils: DragFloatLifecycleUtils
) : Application.ActivityLifecycleCallbacks
{
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
	{ }
	
	override fun onActivityDestroyed(activity: Activity)
	{ }
	
	override fun onActivityPaused(activity: Activity)
	{ }
	
	override fun onActivityResumed(activity: Activity)
	{
		utils.activityRef?.clear()
		utils.activityRef = WeakReference(activity)
		
		DragFloatRegistry.floatMap.forEach {
			val key = it.key
			val config = it.value.config
			when (config.showPattern)
			{
				ShowPattern.CURRENT_ACTIVITY -> {}
				ShowPattern.BACKGROUND -> DragFloatLifecycleUtils.setVisibleByKey(key, false)
				else ->
				{
					// show the float unless this activity is excluded
					if (config.filterEnabled)
					{
						// With filterEnabled off, floats of these patterns keep their current
						// visibility; with it on, a resumed activity whose class name is in
						// excludedActivities hides the float and any other shows it.
						DragFloatLifecycleUtils.setVisibleByKey(
							key,
							activity.componentName.className !in config.excludedActivities
						)
					}
				}
			}
		}
	}
	
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
	{ }
	
	override fun onActivityStarted(activity: Activity)
	{
		utils.run {
			pendingVisibility++
		}
	}
	
	override fun onActivityStopped(activity: Activity)
	{
		utils.run {
			// Counts started-but-not-stopped activities: start A (1), start B (2), stop A (1)
			// stays in the foreground, stop B (0) runs the background branch below.
			pendingVisibility--
		
			if (activity.isFinishing || pendingVisibility <= 0)
			{
				DragFloatRegistry.floatMap.forEach {
					val id = it.key
					val hostedInfo = it.value
					// If the finishing activity's window hosts this float, it is dismissed through
					// DragFloatRegistry, so no window stays tied to the dead activity's token.
					if (activity.isFinishing)
					{
						val token = hostedInfo.host.token
						if (token != null && token == activity.window?.decorView?.windowToken)
						{
							DragFloatRegistry.dismiss(id, true)
						}
					}

					val config = it.value.config
					if (pendingVisibility <= 0)
					{
						when (config.showPattern)
						{
							ShowPattern.CURRENT_ACTIVITY -> {}
							ShowPattern.FOREGROUND ->
							{
								DragFloatLifecycleUtils.setVisibleByKey(id, false)
							}
							else ->
							{
								DragFloatLifecycleUtils.setVisibleByKey(id, config.filterEnabled)
							}
						}
					}
				}
			}
		}
	}
}
