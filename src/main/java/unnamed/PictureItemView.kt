package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.briberex.mimolite.community.databinding.GriditemMediaBinding

/**
 * One cell of a topic's picture grid (griditem_media): the picture, a play mark for videos and a
 * "+n" count over the last cell when more pictures follow.
 */
class PictureItemView(context: Context) : FrameLayout(context) {

    private val binding = GriditemMediaBinding.inflate(LayoutInflater.from(context), this, true)

    val imageView: ImageView get() = binding.imageview

    val videoIconView: ImageView get() = binding.playIv

    fun imageView(): ImageView = binding.imageview

    fun videoIcon(): ImageView = binding.playIv

    fun showCount(count: Int) {
        binding.tvPicNum.text = "+$count"
        binding.tvPicNum.visibility = View.VISIBLE
    }

    fun hideCount() {
        binding.tvPicNum.visibility = View.GONE
    }
}
