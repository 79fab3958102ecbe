/*
 * Adapter delegate that creates and fills the hot-DApp list rows. onCreate inflates the row and
 * styles the icon's rounded corner and semi-transparent white stroke once per holder. onBind then
 * writes name, tips and icon, chooses a medal from the rank, and makes the row open the app. The
 * adapter calls onCreate per new holder and onBind per item position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.community.databinding.ItemDiscoverHotDAppCommonBinding
import social.cyberflow.zapry.R

class DiscoverAppAdapterDelegate :
com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener<DiscoverItem, DiscoverAppAdapterDelegate.DiscoverAppViewHolder> {
    class DiscoverAppViewHolder(
        val binding: ItemDiscoverHotDAppCommonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VALUE: Int = 0
        }

        /**
         * Index 0 to 2 hold the medals for ranks 1 to 3.
         */
        val medalIcons = arrayOf(
            R.drawable.ic_medal_1,
            R.drawable.ic_medal_2,
            R.drawable.ic_medal_3
        )
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DiscoverAppViewHolder {
        // The parent's context is used for inflation and resources, and the context parameter is
        // not used.
        val context = parent.context

        val binding = ItemDiscoverHotDAppCommonBinding
            .inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            .apply {
                // Icon styling is fixed per holder, so onBind only has to change the
                // data-dependent views.
                ivIcon.roundCorner =
                    context.resources.getDimensionPixelSize(R.dimen.d_app_icon_stoke_radius)
                ivIcon.strokeInView =
                    ColorFactory.createSemiTransparentWhite()
            }

        return DiscoverAppViewHolder(binding)
    }

    override fun onBind(
        holder: DiscoverAppViewHolder,
        position: Int,
        item0: DiscoverItem?
    ) {
        // A hard cast: a non-null item that is not a DAppItem throws ClassCastException. A null
        // item leaves the row unchanged.
        val item = item0 as DAppItem?
        item?.let { app ->
            holder
                .binding
                .run {
                    tvName.text = app.name
                    tvTips.text = app.tips

                    // 加载图标
                    val imageLoader = GlideEngine.instance
                    imageLoader.loadImage(
                        root.context,
                        app.iconUrl,
                        ivIcon
                    )

                    // A null rank becomes 0. Rank 2 picks medalIcons[1], while 0 or any value
                    // outside 1..3 sets resource id 0.
                    val rank = app.rank ?: 0
                    ivMedal.setImageResource(
                        when (rank) {
                            in 1..3 -> holder.medalIcons[rank - 1]
                            else -> 0
                        },
                    )

                    // The click binding is set on every bind, so the launched app is always the
                    // item currently shown.
                    ViewClickBinder.bind({
                        DAppLauncher.open(root.context, app)
                    }, root)
                }
        }
    }
}
