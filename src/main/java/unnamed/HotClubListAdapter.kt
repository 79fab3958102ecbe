/*
 * Drives a list of hot clubs with two row kinds registered at construction: club rows bound from
 * DiscoverHotClubEx items and a blank loading row for PlaceholderItem items. Each club row fills
 * its name, intro, member count, recent-entrant avatars and icon, and both the row and its go
 * button open the club's info page through the tribe component service.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.databinding.ItemLoadMoreBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ItemDiscoverHotClubCommonBinding
import social.cyberflow.zapry.R

/** The hot clubs of one tag: name, intro, member count; tapping a club opens its info page. A loading row ends a list with more pages. */
class HotClubListAdapter : DelegateAdapter() {

    init {
        register(ClubBinder())
        register(LoadingBinder())
    }

    class ClubBinder : ViewBinder<ItemDiscoverHotClubCommonBinding, DiscoverHotClub.DiscoverHotClubEx>() {
        // the recent members' avatar row is set up as the discover tab's hot clubs set it up (HotClubDelegate's holder)
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemDiscoverHotClubCommonBinding.inflate(inflater, parent, false).also { HotClubDelegate.HotClubViewHolder(it) }

        /**
         * bind casts the rvAvatars adapter to AvatarAdapter, so createBinding must have set one
         * before any bind runs.
         */
        override fun bind(binding: ItemDiscoverHotClubCommonBinding, item: DiscoverHotClub.DiscoverHotClubEx) {
            binding.tvName.text = item.name
            // An empty intro falls back to the no-intro text.
            binding.tvTips.text = item.tips.ifEmpty { R.string.tribe_no_intro.getString() }
            binding.tvAvatarCount.text = item.userCount.toString()
            // The recent-entrants strip is hidden when the list is null or empty; at most the
            // first six entrants are shown as avatars.
            binding.clRecentEnter.visibility = if (item.enterList.isNullOrEmpty()) View.GONE else View.VISIBLE
            (binding.rvAvatars.adapter as AvatarAdapter).setData(item.enterList.orEmpty().map { AvatarItem(it) }.take(6))
            GlideEngine.getApi().loadWithStyle(binding.root.context, item.avatar, binding.ivIcon, ImageLoadStyle.TribeAvatarStyle)
            val open = View.OnClickListener {
                // When navigation returns no tribe component service, the tap does nothing.
                ARouter.getInstance().navigation(TribeComponentService::class.java)
                    ?.launchTribeInfo(it.context, item.tribeId, "hot_club")
            }
            binding.root.setOnClickListener(open)
            binding.btnGo.setOnClickListener(open)
        }
    }

    class LoadingBinder : ViewBinder<ItemLoadMoreBinding, PlaceholderItem>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemLoadMoreBinding.inflate(inflater, parent, false)

        override fun bind(binding: ItemLoadMoreBinding, item: PlaceholderItem) {}
    }
}
