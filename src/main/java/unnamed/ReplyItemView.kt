/*
 * FrameLayout that inflates the reply-item layout into itself when constructed. It exposes the
 * author, avatar, name, subhead and link views, plus the root, through getters that all read one
 * shared binding.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.briberex.mimolite.common.widget.linktextview.LinkTextView
import com.briberex.mimolite.community.databinding.ListviewReplyTextviewBinding
import com.google.android.material.imageview.ShapeableImageView

class ReplyItemView(context: Context) : FrameLayout(context) {

    /**
     * Inflated with attachToRoot true, so the layout is added as this view's child during
     * construction.
     */
    var _binding: ListviewReplyTextviewBinding? =
        ListviewReplyTextviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every getter goes through this !!, so once _binding is set to null, any getter call throws
     * NullPointerException.
     */
    private val binding: ListviewReplyTextviewBinding
        get() = _binding!!

    fun getAuthorTv(): TextView {
        return binding.authorTv
    }

    fun getAvatarIv(): ShapeableImageView {
        return binding.avatarIv
    }

    fun getNameTv(): TextView {
        return binding.nameTv
    }

    fun getRootLayout(): ConstraintLayout {
        return binding.root
    }

    fun getLinkTextView(): LinkTextView {
        return binding.linkTextview
    }

    fun getSubheadTv(): TextView {
        return binding.subheadTv
    }

}
