/*
 * Supplies the base binding fragment with its search result layout, plus the divider view and
 * RecyclerView taken from that layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.community.databinding.FragmentDappSearchResultBinding

internal class DappSearchResultFragment : BaseBindingFragment() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentDappSearchResultBinding.inflate(inflater, container, false)

    /**
     * These casts rely on binding holding the object that createBinding returned. Any other
     * binding type throws ClassCastException.
     */
    override fun getDividerView(): View = (binding as FragmentDappSearchResultBinding).vSearchResultDivider

    override fun getRecyclerView(): RecyclerView = (binding as FragmentDappSearchResultBinding).rvSearchResultDapp
}
