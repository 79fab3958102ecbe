package unnamed

import android.view.View
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewFileV2Binding
import com.briberex.mimolite.sdk.im.api.AbsContent

/** Draws a file card outside the chat list (share preview): its name and size, no upload state. */
fun ItemMsgInnerViewFileV2Binding.bind(content: AbsContent.FileV2Content) {
    tvTitle.text = content.fileName
    tvFileSize.text = StorageManager.formatFileSize(content.fileSize)
    gProgress.visibility = View.GONE
}
