package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.VideoContentController
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.entity.sdk.BindViewArgs

/** A tap on a video bubble: the video goes to the chat page's media viewer. */
internal class VideoClickListener(
    private val kind: Int,
    private val args: BindViewArgs,
    private val controller: VideoContentController,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = controller.boundMessage?.content as? AbsContent.BaseMediaV2Content ?: return
        controller.onClickMedia(content, v)
    }
}
