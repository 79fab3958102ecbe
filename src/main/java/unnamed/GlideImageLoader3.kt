package unnamed

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.ImageLoader
import java.io.File

class GlideImageLoader3 : ImageLoader {


    override fun loadWithStyle(
        host: Any,
        loadable: Any,
        imageView: ImageView,
        strategy: ImageLoadStyle
    ) {
        // A host that is invalid, or an Activity that is finishing, yields null, and the load is
        // silently skipped.
        val requestManager = requestManagerFor(host) ?: return
        strategy.load(requestManager, loadable, imageView)
    }

    override fun clear(host: Any) {
        requestManagerFor(host)?.clear()
    }

    override fun pause(host: Any) {
        requestManagerFor(host)?.pauseRequests()
    }

    override fun downloadFile(context: Context, url: String, callback: (File?) -> Unit) {
        (Glide.getRetriever(context).get(context).download()
            .load(url).skipMemoryCache(true) as RequestBuilder<File>)
            .addListener(FileLoadListener(callback))
            .run {
                // The target holds the request manager itself, so the download is not tied to any
                // view.
                into(RequestManagerTarget<File>(requestManager), null, this, GlideExecutors.DEFAULT)
            }
    }

    companion object {

        @JvmStatic
        fun requestManagerFor(host: Any): RequestManager? {
            if (host is Activity) {
                // Activity, Fragment, Context and View hosts are checked in that order. Any other
                // type is logged and reported, and null is returned.
                return requestManagerForContext(host)
            }
            if (host is Fragment) {
                // A fragment that is detached or being removed gets no manager, so no load is
                // started on it.
                if (!host.isAdded || host.isRemoving) return null
                val retriever = Glide.getRetriever(host.context)
                if (host.context == null) {
                    throw NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed")
                }
                // off the main thread the request manager is bound to the application context
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Requests made here are not tied to the fragment's lifecycle and are not
                    // cleared when it goes away.
                    return retriever.get(host.context!!.applicationContext)
                }
                val childFragmentManager = host.childFragmentManager
                val context = host.context
                val managerFragment =
                    retriever.getSupportRequestManagerFragment(childFragmentManager, host, host.isVisible)
                var requestManager = managerFragment.requestManager
                if (requestManager == null) {
                    requestManager = retriever.factory.build(
                        Glide.get(context),
                        managerFragment.lifecycle,
                        managerFragment.requestManagerTreeNode,
                        context
                    )
                    managerFragment.requestManager = requestManager
                }
                return requestManager
            }
            if (host is Context) return requestManagerForContext(host)
            if (host is View) {
                val context = host.context
                return requestManagerForContext(context)
            }
            Logger2.warn("YXGlideImpl", "getRequestManager host invalid")
            AppContextHolder.reportInvalidHost()
            return null
        }


        /**
         * 从Activity获取_RequestManager，含activity校验
         */
        @JvmStatic
        fun requestManagerForContext(context: Context): RequestManager? {
            val activity = AppContextHolder.findActivity(context)
            // A context that does not resolve to an Activity skips this check and goes straight to
            // the retriever.
            if (activity != null && (activity.isDestroyed || activity.isFinishing)) return null
            return Glide.getRetriever(context).get(context)
        }
    }
}
