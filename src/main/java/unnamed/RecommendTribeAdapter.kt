/*
 * Shows recommended tribes in a horizontal list, one card each with name, description, avatar and
 * a strip of recent-member avatars. Attaching to a RecyclerView installs a horizontal
 * LinearLayoutManager and a HalfWidthItemDecoration. Each bind fills the card and rebinds its
 * click. Tapping the card, its button or an avatar routes through ARouter to the tribe info
 * screen, passing the tribe id.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.community.databinding.ItemDiscoverHotClubNewCommonBinding
import social.cyberflow.zapry.R

class RecommendTribeAdapter :
    BaseQuickAdapter<RecommendTribeResponse.RecommendTribeItem, RecommendTribeAdapter.TribeViewHolder>() {

    override fun onBindViewHolder(
        holder: TribeViewHolder,
        position: Int,
        item: RecommendTribeResponse.RecommendTribeItem?,
    ) {
        // A null item skips all binding, so a recycled card keeps whatever it showed before.
        item?.let { kIt ->
            with(holder.binding) {
                tvName.text = kIt.name
                // Empty descriptions become the "no intro" string; a null description stays null.
                tvTips.text = kIt.desc?.ifEmpty { R.string.tribe_no_intro.getString() }
                GlideEngine.instance.loadDefault(
                    root.context,
                    kIt.avatar ?: "",
                    ivIcon
                )

                val accounts = kIt.new_user
                // Hidden when there are no new users. The block below then does not run, so the
                // hidden section keeps its previous contents.
                clRecentEnter.isVisible = !accounts.isNullOrEmpty()
                if (!accounts.isNullOrEmpty()) {
                    // set the count text
                    tvAvatarCount.text = kIt.user_count.toString()

                    // A fresh avatar adapter per bind. Tapping an avatar calls performClick on the
                    // card, which opens the same tribe.
                    val avatarHoldAdapter = AvatarAdapter { holder.itemView.performClick() }
                    val avatarList = accounts.map { AvatarItem(it) }
                    // Caps the strip at six. For example, 10 new users show 6 avatars while the
                    // count text still shows user_count.
                    val showList = avatarList.take(6)

                    // 设置头像横向列表
                    rvAvatars.adapter = avatarHoldAdapter
                    rvAvatars.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                    avatarHoldAdapter.setData(showList)
                }

                // Click is rebound on every bind so a recycled row opens the tribe it currently
                // shows; the Enter club button opens it too.
                ViewClickBinder.bind({ openTribeDetail(kIt) }, root, btnGo)
            }
        }
    }

    /**
     * Navigates by route path, putting the tribe id under the "tribeId" extra.
     */
    private fun openTribeDetail(item: RecommendTribeResponse.RecommendTribeItem) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tribe/TribeInfoActivity")
            .withString("tribeId", item.id)
            .navigation()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TribeViewHolder {
        return TribeViewHolder(
            ItemDiscoverHotClubNewCommonBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    /**
     * The adapter sets its own horizontal layout manager and spacing decoration on whichever
     * RecyclerView it joins.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(HalfWidthItemDecoration(recyclerView.context))
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    class TribeViewHolder(val binding: ItemDiscoverHotClubNewCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * View type constant for tribe cards.
             */
            const val TYPE = 0
        }
    }
}
