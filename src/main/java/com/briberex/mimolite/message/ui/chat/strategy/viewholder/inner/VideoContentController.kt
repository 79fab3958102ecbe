/*
 * Binds a video message's cover image and click handling. When rebindUi is true, bindData sizes
 * the cover the same way ImageContentController does, loads content.b64 only if no drawable is
 * shown yet, then loads the big remote image at that size and binds the click listener; when false
 * it only records the message. It returns the bind args' case to the caller.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.ui.chat.layout.ChatItemVideoView
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.google.android.material.imageview.ShapeableImageView
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.Catching
import unnamed.DisplayUtil
import unnamed.Logger2
import unnamed.VideoClickListener
import unnamed.ViewClickBinder
import kotlin.math.roundToInt

public class VideoContentController(
    val rootView: View,
    val imageView: ShapeableImageView,
    videoView: ChatItemVideoView,
    val onClickMedia: (b: AbsContent.BaseMediaV2Content, v: View) -> Unit
) {

    var boundMessage: ChatItem? = null


    public fun bindData(bindDataArg: ChatMessage, rebindUi: Boolean): Int {
        boundMessage = bindDataArg
        val content = bindDataArg.content as AbsContent.VideoV2Content
        val args = content.bindViewHolderArgs

        if (rebindUi) {
            // 大图，根据尺寸适应大小
            val rate = Catching.tryOrNull { content.height.toFloat() / content.width }?.takeUnless { it.isNaN() } ?: 1f
            var width  = (DisplayUtil.screenWidth * if (rate > 1)  0.45 else 0.75).toInt()
            var height = (width * if (rate > 2f) 2f else rate).roundToInt()
            imageView.layoutParams.width = width
            imageView.layoutParams.height= height

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Keeps any existing drawable instead of replacing it with the b64 image before the
            // remote load.
            if (imageView.drawable == null) {
                GlideEngine.with().loadDefault(imageView, content.b64, imageView)
            }


            Logger2.log("VideoV2VHController", "args.bigImageRemoteUrl = ${args.bigImageRemoteUrl}")
            GlideEngine.with().loadWithStyle(imageView, args.bigImageRemoteUrl, imageView, ImageLoadStyle.SizedBytesStyle(width, height, content.b64))
            ViewClickBinder.bindClick(VideoClickListener(0, args, this), rootView)
        }
        return args.case
    }
}
