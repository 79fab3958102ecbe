/*
 * Supplies the base fragment with its layout and the two views it works on: the result list and
 * the divider.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.community.databinding.FragmentMarketSearchResultBinding

/** The markets page of the search results. */
class MarketSearchResultFragment : BaseBindingFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentMarketSearchResultBinding.inflate(inflater, container, false)

    /**
     * Both getters cast binding, so they need it to be the one createBinding made; another layout
     * would throw ClassCastException.
     */
    override fun getRecyclerView(): RecyclerView = (binding as FragmentMarketSearchResultBinding).rvSearchResultMarket

    override fun getDividerView(): View = (binding as FragmentMarketSearchResultBinding).vSearchResultDivider
}
