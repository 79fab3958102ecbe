/*
 * Shows a club-creation dialog with four tappable images. Each first reports an analytics event
 * under the same page code, then acts: open scan, search by ID or log in, open reclaim, or open
 * the banner page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briberex.mimolite.club.databinding.DialogTribeCreateBinding

class TribeCreateDialogFragment : BaseDialogFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    var binding : DialogTribeCreateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTribeCreateBinding.inflate(inflater, container, false)
        // Scan and banner taps leave the dialog open; the reclaim tap and the search branch
        // dismiss it.
        ClickUtil.setOnClick({
            ClubAnalysis.report("1030000", "create")
            AppJump.jumpWhiteScanActivity()
        }, binding!!.ivTribeScanBg)

        ClickUtil.setOnClick({
            ClubAnalysis.report("1030000", "input_id")
            // A true result from clearAccount sends the user to login without dismissing;
            // otherwise the club search route opens and the dialog closes.
            if (clearAccount()) {
                Router.navigate(RoutePathUtils.ACCOUNT_LOGIN, null)
            } else {
                Router.navigate(RoutePathUtils.MAIN_ROUTE, RoutePathUtils.URI_CLUB_SEARCH_FRAGMENT)
                dismiss()
            }
        }, binding!!.ivTribeAddBg)

        ClickUtil.setOnClick({
            ClubAnalysis.report("1030000", "reclaim")
            AppJump.jumpRecyclableActivity(AnalysisKv("entrance", "create_star"))
            dismiss()
        }, binding!!.ivTribeVisitingBg)

        ClickUtil.setOnClick({
            ClubAnalysis.report("1030000", "banner")
            val clubBannerData = ClubBannerManager.bannerData
            // Nothing happens unless banner data exists and its URL is non-empty.
            if (clubBannerData != null && clubBannerData.bannerUrl?.isNotEmpty() == true) {
                AppJump.jumpWebPage(clubBannerData.bannerUrl, AnalysisKv(BannerManager.ANALYTICS_KEY,
                    "banner"))
            }
        }, binding!!.ivCreateTribeBanner)
        return binding!!.root
    }

}
