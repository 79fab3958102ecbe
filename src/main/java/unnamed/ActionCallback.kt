package unnamed

import android.content.Context

/**
 * Lifecycle hooks plus a permission check keyed by permission name and id.
 */
interface ActionCallback {
    val isReady: Boolean
    fun checkPermission(perName: String, id: String): Boolean
    fun onAttach(context: Context)
    fun onStart()
    fun onStop()
}
