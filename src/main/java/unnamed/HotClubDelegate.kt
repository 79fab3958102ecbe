/*
 * Builds and binds the hot club cards in a multi-item adapter. onCreate inflates a card and gives
 * its icon a semi-transparent white stroke. Each holder sets up its horizontal avatar list once.
 * onBind fills in the name, intro, icon and recent entrants, and makes taps open the club's info
 * page.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.community.databinding.ItemDiscoverHotClubCommonBinding
import social.cyberflow.zapry.R

class HotClubDelegate : com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener<DiscoverItem, HotClubDelegate.HotClubViewHolder> {
    class HotClubViewHolder(
        val binding: ItemDiscoverHotClubCommonBinding
    ) : RecyclerView.ViewHolder(binding.root){
        companion object {
            val VIEW_TYPE = 0
        }

        init {
            with(binding.rvAvatars) {
                // A tap on an avatar acts as a tap on the club.
                adapter = AvatarAdapter { itemView.performClick() }
                layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                // With a negative spacing, each avatar after the first moves 4dp left, so the
                // avatars overlap.
                addItemDecoration(AvatarSpacingDecoration((-4).dp))
            }
        }
    }

    class AvatarSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val index = parent.getChildAdapterPosition(view)
            // Position 0 gets no offset, so the row starts flush. Every other position gets the
            // spacing, including NO_POSITION (-1).
            if (index != 0) {
                outRect.left = spacing
            }
        }
    }

    override fun onBind(holder: HotClubViewHolder, position: Int, item0: DiscoverItem?) {
        // A null item passes the cast and binds nothing. A non-null item of another type throws.
        val item = item0 as DiscoverHotClub?
        if (item != null) {
            holder.binding.run {
                tvName.text = item.name
                // Only an empty intro gets the no-intro text; an intro of only whitespace is shown
                // as it is.
                tvTips.text = item.tips.run { ifEmpty { R.string.tribe_no_intro.getString() } }
                GlideEngine.instance.loadDefault(root.context, item.avatar, ivIcon)

                val users = item.enterList ?: emptyList()
                // When the list is null or empty, the row is hidden and its old count and avatars
                // stay untouched.
                clRecentEnter.visibility = if (users.isEmpty()) View.GONE else View.VISIBLE
                if (users.isNotEmpty()) {
                    // The count shows the club's full user count, but only the first six entrants
                    // get avatars. With eight entrants, for example, six avatars are shown.
                    tvAvatarCount.text = item.userCount.toString()
                    (rvAvatars.adapter as AvatarAdapter).setData(users.map {
                        AvatarItem(it)
                    }.take(6))
                }
                ViewClickBinder.bind({
                    // Opens the club's info page (the card or its Enter club button).
                    val tribeId = item.tribeId ?: return@bind
                    ARouter.getInstance().navigation(TribeComponentService::class.java)
                        ?.launchTribeInfo(it.context, tribeId, "hot_club")
                }, root, btnGo)
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HotClubViewHolder =
        HotClubViewHolder(ItemDiscoverHotClubCommonBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false).apply {
            ivIcon.strokeInView = ColorFactory.createSemiTransparentWhite()
        })
}
