/*
 * Single-item list adapter that inflates layout_topic_empty and puts the constructor's text into
 * its tv_text view.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import social.cyberflow.zapry.R

/**
 * Passes null as the initial item; binding never reads the item and always shows text.
 */
class TopicEmptyAdapter(val text: String) : com.chad.library.adapter4.BaseSingleItemAdapter<Any, BaseViewHolder>(null) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(R.layout.layout_topic_empty, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any?) {
        holder.getView<TextView>(R.id.tv_text).text = text
    }
}
