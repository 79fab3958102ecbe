package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A page of the search results: inflates its binding from [createBinding] and shows the rows the
 * search gave in [getRecyclerView] (all rows of one section, or a "no result" row when there are none).
 */
abstract class BaseBindingFragment : BaseFragment() {

    var binding: ViewBinding? = null

    /** Rows that arrived before the view existed; shown once it is created. */
    private var pending: List<BaseResultItem>? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun getRecyclerView(): RecyclerView

    /** The line under the page's header, if the page has one. */
    open fun getDividerView(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pending?.let { updateData(it) }
        pending = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the rows of a search; kept until the view exists when it isn't created yet. */
    fun showResults(list: List<BaseResultItem>) {
        if (binding == null) {
            pending = list
        } else {
            updateData(list)
        }
    }

    open fun updateData(list: List<BaseResultItem>) {
        getRecyclerView().apply {
            layoutManager = LinearLayoutManager(context)
            val adapter = SearchResultAdapter { }
            adapter.submitList(if (list.isNotEmpty()) list else listOf(UnknownItem))
            this.adapter = adapter
        }
    }
}
