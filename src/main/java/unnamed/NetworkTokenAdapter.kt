/*
 * Shows a possibly null list of networks as rows with an icon, name and token, and reports row
 * taps to an optional listener. Each bound row loads its icon through GlideEngine and reads its
 * texts from the network at that position. A null list gives a count of 0 and so shows no rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemTokenMsgBinding
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.util.GlideEngine

class NetworkTokenAdapter(private val networks: List<GetMetaTokenResponse.Networks>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener is read when a row is clicked, so a listener set after rows are bound still
     * receives taps.
     */
    var listener: OnNetworkClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemTokenMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TokenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tokenViewHolder = holder as TokenViewHolder
        val item = networks?.get(position)
        GlideEngine.getApi().loadDefault(tokenViewHolder.itemView.context, item?.icon ?: "", tokenViewHolder.icon)
        tokenViewHolder.name.text = item?.name
        tokenViewHolder.token.text = item?.token

        // 添加点击监听器
        tokenViewHolder.itemView.setOnClickListener {
            // The network is looked up again by the position captured at bind time. A null entry
            // makes the tap do nothing.
            networks?.get(position)?.let { network ->
                listener?.onNetworkClick(network)
            }
        }
    }
    override fun getItemCount(): Int {
        return networks?.size ?: 0
    }

    inner class TokenViewHolder(binding: ItemTokenMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val icon: ImageView = binding.ivTokenIcon
        val name: TextView = binding.tvTokenName
        val token: TextView = binding.tvToken
    }

    interface OnNetworkClickListener {
        fun onNetworkClick(network: GetMetaTokenResponse.Networks)
    }
}
