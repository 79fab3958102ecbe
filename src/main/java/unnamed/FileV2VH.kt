package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewFileV2Binding
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgStatus

/**
 * File bubble: name and size; while the file is still uploading (no remote path, message in
 * progress) the progress group shows. A tap hands the message to [onReplyClick].
 */
class FileV2VH(private val onReplyClick: (ChatItem) -> Unit) : BaseChatViewHolder<ItemMsgInnerViewFileV2Binding>() {

    override fun inflateBinding(rootContainer: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewFileV2Binding.inflate(LayoutInflater.from(rootContainer.context), rootContainer, true)

    override fun bind(item: ChatMessage) {
        val content = item.content as? AbsContent.FileV2Content ?: return
        binding.tvTitle.text = content.fileName
        binding.tvFileSize.text = StorageManager.formatFileSize(content.fileSize)
        val uploading = content.remotePath.isNullOrEmpty() && item.status == MsgStatus.INPROGRESS
        binding.gProgress.visibility = if (uploading) View.VISIBLE else View.GONE
        binding.root.setDebouncedClickListener { onReplyClick(item) }
    }
}
