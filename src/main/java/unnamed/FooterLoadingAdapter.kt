/*
 * Single-item list adapter that inflates a fixed loading footer layout. It is built with a null
 * item and binds nothing, so only the layout matters.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import social.cyberflow.zapry.R

class FooterLoadingAdapter : com.chad.library.adapter4.BaseSingleItemAdapter<Any, BaseViewHolder>(null) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder = BaseViewHolder(R.layout.footer_loading_view, parent)

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any?) {
        // The loading footer has no data to bind
    }
}
