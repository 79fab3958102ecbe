/*
 * Wraps an inflated comment layout in a FrameLayout and exposes its avatar and link text views.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.briberex.mimolite.common.widget.linktextview.LinkTextView
import com.briberex.mimolite.community.databinding.ListviewCommentTextviewBinding
import com.google.android.material.imageview.ShapeableImageView

class CommentItemView(context: Context)
    : FrameLayout(context, null, 0, 0) {

    /**
     * Inflated and attached to this view during construction.
     */
    @JvmField
    var viewBinding: ListviewCommentTextviewBinding? =
        ListviewCommentTextviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The !! throws if viewBinding has been set to null. Both avatar and linkText read through
     * this getter on every access.
     */
    private val binding: ListviewCommentTextviewBinding
        get() = viewBinding!!

    val avatar: ShapeableImageView
        get() = binding.avatarIv

    val linkText: LinkTextView
        get() = binding.linkTextview
}
