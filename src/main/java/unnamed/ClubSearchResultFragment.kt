/*
 * Supplies the layout binding for the club search result screen, and hands its result list and
 * divider views to the base binding fragment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.community.databinding.FragmentClubSearchResultBinding

class ClubSearchResultFragment : BaseBindingFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false keeps the inflated view unattached to the container here.
        return FragmentClubSearchResultBinding.inflate(inflater, container, false)
    }

    override fun getRecyclerView(): RecyclerView {
        // The cast relies on binding coming from createBinding; any other binding type throws
        // ClassCastException.
        return (binding as FragmentClubSearchResultBinding).rvSearchResultClub
    }

    override fun getDividerView(): View {
        return (binding as FragmentClubSearchResultBinding).vSearchResultDivider
    }
}
