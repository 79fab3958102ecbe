/*
 * Glide-backed ImageLoader. Every host-based call first resolves the host (an activity, fragment,
 * context or view) to a RequestManager through requestManagerFor, and does nothing when that
 * yields null because the host is gone or unsupported. downloadFile does not use a host and
 * reports only through its callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.ImageLoader
import java.io.File

class YXGlideImpl : ImageLoader {


    override fun loadWithStyle(
        host: Any?,
        loadable: Any?,
        imageView: ImageView,
        strategy: ImageLoadStyle
    ) {
        // A null host or a missing manager returns early, leaving the ImageView as it was.
        val requestManager = requestManagerFor(host ?: return) ?: return
        strategy.load(requestManager, loadable, imageView)
    }

    override fun clear(host: Any?) {
        // Resumes the requests of the manager resolved for this host.
        requestManagerFor(host ?: return)?.resumeRequests()
    }

    override fun pause(host: Any?) {
        requestManagerFor(host ?: return)?.pauseRequests()
    }

    override fun downloadFile(context: Context, url: String, callback: (File?) -> Unit) {
        // downloadOnly fetches the image into a file, and skipMemoryCache(true) bypasses Glide's
        // memory cache for this request.
        Glide.with(context).downloadOnly()
            .load(url).skipMemoryCache(true)
            .addListener(FileLoadListener(callback))
            // Not tied to any view: the download runs on its own and reports to the listener.
            .submit()
    }

    companion object {

        /**
         * Activities, views and plain contexts all go through requestManagerForContext, so the
         * destroyed or finishing check applies to them. Fragments are checked on their own.
         */
        @JvmStatic
        fun requestManagerFor(host: Any): RequestManager? {
            if (host is Activity) {
                return requestManagerForContext(host)
            }
            if (host is Fragment) {
                // A fragment that is not added, or is being removed, gives null, so no load
                // starts.
                if (!host.isAdded || host.isRemoving) return null
                // An added fragment without a context throws instead of returning null.
                if (host.context == null) {
                    throw NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed")
                }
                // off the main thread the request manager is bound to the application context
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    return Glide.with(host.context!!.applicationContext)
                }
                // Bound to the fragment's lifecycle.
                return Glide.with(host)
            }
            if (host is Context) return requestManagerForContext(host)
            // A view is resolved through its context, so it gets the same activity check.
            if (host is View) {
                val context = host.context
                return requestManagerForContext(context)
            }
            // Any other host type is logged and reported, and no request is made.
            Logger2.warn("YXGlideImpl", "getRequestManager host invalid")
            AppContextHolder.reportInvalidHost()
            return null
        }


        /**
         * 从Activity获取_RequestManager，含activity校验
         */
        @JvmStatic
        fun requestManagerForContext(context: Context): RequestManager? {
            // When no activity is found for the context, the lifecycle check is skipped and the
            // context is used as is.
            val activity = ContextUtils.findActivity(context)
            // A destroyed or finishing activity gives null, so callers skip the load.
            if (activity != null && (activity.isDestroyed || activity.isFinishing)) return null
            return Glide.with(context)
        }
    }
}
