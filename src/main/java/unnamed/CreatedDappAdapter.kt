/*
 * List adapter for DApp rows: onCreateViewHolder inflates the row binding, and onBindViewHolder
 * fills name, description, set state and logo. A null item leaves the row unchanged.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.club.databinding.ItemCreatedDappBinding
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

import social.cyberflow.zapry.R

class CreatedDappAdapter : BaseQuickAdapter<DApp, CreatedDappAdapter.CreatedDappViewHolder>() {
    override fun onBindViewHolder(holder: CreatedDappViewHolder, position: Int, item: DApp?) {
        item?.let { dApp ->
            with(holder.binding) {
                tvAppName.text = dApp.dappName
                // Names of only ASCII letters, digits and spaces are cut at 10 characters plus
                // "...", others at 8. E.g. "Hello World App" (15) shows "Hello Worl..."; an empty
                // name fails the regex and stays empty.
                tvAppName.text = if (dApp.dappName.matches("[a-zA-Z0-9 ]+".toRegex())) {
                    if (dApp.dappName.length > 10) {
                        dApp.dappName.substring(0, 10) + "..."
                    } else {
                        dApp.dappName
                    }
                } else {
                    if (dApp.dappName.length > 8) {
                        dApp.dappName.substring(0, 8) + "..."
                    } else {
                        dApp.dappName
                    }
                }
                tvAppDesc.text = dApp.dappDesc

                if (dApp.isSet) {
                    tvDappSet.setTextColor(ResourceUtils.getColor(R.color.gray_5th))
                    tvDappSet.text = root.context.getString(R.string.tribe_app_game_set_done)
                } else {
                    // Restores the colors captured at inflation, since a recycled holder may still
                    // show the gray of a set item.
                    tvDappSet.setTextColor(holder.defaultSetColors)
                    tvDappSet.text = root.context.getString(R.string.tribe_app_game_set)
                }

                GlideEngine.api.loadWithStyle(
                    holder.itemView,
                    dApp.dappLogo,
                    ivAppIcon,
                    ImageLoadStyle.DappAvatarStyle
                )
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CreatedDappViewHolder {
        val binding = ItemCreatedDappBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CreatedDappViewHolder(binding)
    }

    class CreatedDappViewHolder(val binding: ItemCreatedDappBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once at construction, before any bind changes the label color.
         */
        val defaultSetColors = binding.tvDappSet.textColors
    }
}
