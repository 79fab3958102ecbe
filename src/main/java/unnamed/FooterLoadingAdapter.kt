package unnamed

import android.content.Context
import android.view.ViewGroup
import social.cyberflow.zapry.R

/**
 * Footer adapter backed by a null list; each footer row inflates the loading layout through
 * FooterViewHolder.
 */
class FooterLoadingAdapter : com.chad.library.adapter4.b<Any, FooterViewHolder>(null) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FooterViewHolder = FooterViewHolder(R.layout.footer_loading_view, parent)

    override fun t(holder: FooterViewHolder, item: Any?) {
        // The loading footer has no data to bind
    }
}
