/*
 * Supplies the topic search result layout to a binding-based fragment base and exposes the list
 * and divider views from that binding. Both getters cast the stored binding and require it to be
 * non-null, so they work only once the binding exists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.community.databinding.FragmentTopicSearchResultBinding

class TopicSearchResultFragment : BaseBindingFragment() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTopicSearchResultBinding.inflate(inflater, container, false)
    }

    override fun getRecyclerView(): RecyclerView {
        return (binding!! as FragmentTopicSearchResultBinding).rvSearchResultTopic
    }

    override fun getDividerView(): View {
        return (binding!! as FragmentTopicSearchResultBinding).vSearchResultDivider
    }
}
