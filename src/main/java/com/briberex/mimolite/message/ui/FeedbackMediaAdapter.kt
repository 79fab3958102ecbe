/*
 * Shows the feedback form's media grid through two view delegates registered on a DelegateAdapter:
 * one for the add tile and one for picked or uploaded media. The add tile calls onAddClick when
 * its root view is tapped. The media tile calls onMediaClick with its item when ivRemove is
 * tapped. It loads a thumbnail through GlideEngine and shows a play icon for video types.
 */
package com.briberex.mimolite.message.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemFeedbackAddBinding
import com.briberex.mimolite.message.databinding.ItemFeedbackImageBinding
import com.luck.picture.lib.config.PictureMimeType
import unnamed.ChatListItem
import unnamed.DelegateAdapter
import unnamed.ViewBinder
import unnamed.ViewClickBinder as ViewClickHelper

/** 反馈图片适配 */
internal class FeedbackMediaAdapter(onAddClick: () -> Unit, onMediaClick: (MediaItem.Media) -> Unit) :DelegateAdapter() {

    init {
        register(AddMediaDelegate(onAddClick))
        register(ImageMediaDelegate(onMediaClick))
    }

    /** 添加图片按钮 */
    private class AddMediaDelegate(private val onAddClick: () -> Unit) :ViewBinder<ViewBinding, MediaItem.AddItem>() {
        /**
         * The tap handler is attached to the whole root view, so any tap on the add tile calls
         * onAddClick.
         */
        override fun bind(binding: ViewBinding, ed: MediaItem.AddItem) {
            val binding = binding as ItemFeedbackAddBinding
            val ed = ed as MediaItem.AddItem

            ViewClickHelper.setClickListener({ onAddClick() }, binding.root)
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            return ItemFeedbackAddBinding.inflate(inflater, parent, false)
        }

    }

    private class ImageMediaDelegate(private val onMediaClick: (MediaItem.Media) -> Unit) :
        ViewBinder<ViewBinding, MediaItem.Media>() {
        override fun bind(binding: ViewBinding, ed: MediaItem.Media) {
            val binding = binding as ItemFeedbackImageBinding
            val ed = ed as MediaItem.Media
            // The click goes to ivRemove only; taps elsewhere on the tile reach no listener set
            // here.
            ViewClickHelper.setClickListener({ onMediaClick(ed) }, binding.ivRemove)

            // 依次取第一个非空的路径
            val imagePath = when {
                !ed.availablePath.isNullOrEmpty() -> ed.availablePath
                !ed.realPath.isNullOrEmpty() -> ed.realPath
                !ed.remoteUrl.isNullOrEmpty() -> ed.remoteUrl
                else -> ""
            }
            GlideEngine.api.loadWithStyle(
                binding.root.context, imagePath,
                binding.ivImage, ImageLoadStyle.PlainStyle
            )
            // 2 为视频类型
            if (PictureMimeType.getMimeType(ed.mimeType) == 2) {
                binding.playIv.visibility = View.VISIBLE
            } else {
                binding.playIv.visibility = View.GONE
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            return ItemFeedbackImageBinding.inflate(inflater, parent, false)
        }

    }
}
