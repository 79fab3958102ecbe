/*
 * Holds a lazily created shared instance carrying an activity weak reference and a pending
 * visibility value, plus a static helper that shows or hides a registered float window by key. The
 * helper changes nothing when the key finds no window or that window's container has no child.
 */
package com.briberex.mimolite.common.dragfloat.utils

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference
import unnamed.FloatWindowRegistry

class DragFloatLifecycleUtils {

    var activityRef: WeakReference<Activity>? = null

    var pendingVisibility = -1

    companion object {
        val instance: DragFloatLifecycleUtils by lazy {
            DragFloatLifecycleUtils()
        }

        @JvmStatic
        fun setVisibleByKey(key: String, visible: Boolean){
            val config = FloatWindowRegistry.windows[key]
            // A key missing from the registry's windows map falls back to sticky true.
            val sticky = config?.config?.sticky ?: true
            FloatWindowRegistry.findWindow(key)?.let { window -> 
                //设置容器的可见性
                val visibility = if (visible) View.VISIBLE else View.GONE
                window.container?.takeIf { it.childCount >= 1 }?.let {
                    window.config.sticky = sticky
                    it.visibility = visibility
                    val view = it.getChildAt(0)
                    window.config.shown = visibility == View.VISIBLE
                }
            }
        }
        
    }
}
