package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.emotion.LargeEmotionBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.Upload2AwsUtil
import com.briberex.mimolite.message.ui.chat.layout.ChatLayoutItem
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import unnamed.ChatListItem
import unnamed.DelEmojiRequester
import unnamed.FlowEventType
import unnamed.StorageSource
import unnamed.UploadEmojiRequest
import social.cyberflow.zapry.R
import java.io.File

/**
 * The sticker manager (EmotionLargeActivity): my saved large emotions, paged from the server, with
 * the "add" cell first in [emotions]. Adding uploads the picked picture and submits it; deleting and
 * moving to the front change the list, which every chat's emotion panel is then told of.
 */
class LargeEmotionSubmitViewModel : LargeEmotionPagingViewModel() {

    /** The grid: the add cell, then my stickers. */
    val emotions = arrayListOf<ChatListItem>(ChatLayoutItem.EmptyItem)

    /** The uploaded picture: url, width, height, size. */
    val submitResult = MutableLiveData<Map<String, String?>>()

    private val stickers: List<ChatLayoutItem.MediaItem>
        get() = emotions.filterIsInstance<ChatLayoutItem.MediaItem>()

    /** Fills [emotions] with the list shown last, so the grid opens with it before the first page arrives. */
    fun hasData(): Boolean {
        val cached = cache ?: return false
        setEmotions(cached)
        return true
    }

    /** A loaded page: the first replaces the stickers, later ones add those not shown yet. */
    fun setPageData(list: List<LargeEmotionBean>, replace: Boolean) {
        val kept = if (replace) arrayListOf() else ArrayList(stickers)
        list.forEach { bean ->
            if (kept.none { it.emotionId == bean.emojiId }) {
                kept.add(ChatLayoutItem.MediaItem(bean.emojiId, bean.url, bean.width, bean.height))
            }
        }
        setEmotions(kept)
        cache = ArrayList(stickers)
    }

    /** Replaces the stickers (stickers or beans) behind the add cell. */
    fun setEmotions(list: List<Any>) {
        emotions.clear()
        emotions.add(ChatLayoutItem.EmptyItem)
        list.forEach {
            when (it) {
                is ChatLayoutItem.MediaItem -> emotions.add(it)
                is LargeEmotionBean -> emotions.add(ChatLayoutItem.MediaItem(it.emojiId, it.url, it.width, it.height))
            }
        }
    }

    /** Moves the entry at [from] to [to] (positions in [emotions]; the add cell stays first). */
    fun moveEmotions(from: Int, to: Int) {
        if (from !in 1 until emotions.size || to !in 1 until emotions.size) return
        emotions.add(to, emotions.removeAt(from))
    }

    fun updateEmotion(emotionId: String, index: Int, name: String?, url: String?) {
        val at = emotions.indexOfFirst { it is ChatLayoutItem.MediaItem && it.emotionId == emotionId }
        if (at < 0) return
        val old = emotions[at] as ChatLayoutItem.MediaItem
        emotions[at] = ChatLayoutItem.MediaItem(emotionId, url ?: old.remoteUrl, old.width, old.height)
        if (index in 1 until emotions.size && index != at) moveEmotions(at, index)
    }

    /** Tells the chats' emotion panels (mine, no tribe) the list as shown here. */
    fun notifyChanged() {
        cache = ArrayList(stickers)
        FlowEventManager.instance.postEvent(FlowEventType.Loaded(null, ArrayList(stickers)))
    }

    /** Deletes the stickers [ids] (comma separated) on the server, then from the list. */
    fun delete(ids: String) {
        if (ids.isEmpty()) return
        viewModelScope.launch {
            val result = DelEmojiRequester(ids, null).request()
            if (result is ApiResult.Success) {
                val gone = ids.split(",").toSet()
                FlowEventManager.instance.postEvent(FlowEventType.Reload(stickers.filter { it.emotionId !in gone }))
            } else showToast(result.errorMessage())
        }
    }

    /** Puts the sticker [emotionId] first. */
    fun moveToFront(emotionId: String) {
        val from = emotions.indexOfFirst { it is ChatLayoutItem.MediaItem && it.emotionId == emotionId }
        if (from > 1) FlowEventManager.instance.postEvent(FlowEventType.Reorder(from, 1))
    }

    /** Uploads the picked picture; [submitResult] then carries its url and size. */
    fun upload(media: LocalMedia) {
        val path = media.realPath ?: media.availablePath ?: return
        viewModelScope.launch {
            val url = Upload2AwsUtil.uploadFile2Aws(path, StorageSource.ChatSource, false)
            if (url.isEmpty()) return@launch showToast(getString2(R.string.common_failed))
            submitResult.value = mapOf(
                "url" to url, "width" to media.width.toString(), "height" to media.height.toString(),
                "size" to File(path).length().toString()
            )
        }
    }

    /** Saves the uploaded picture as my sticker; it goes first here and in the chats' panels. */
    fun submit(url: String, width: String, height: String, size: String?) {
        viewModelScope.launch {
            val result = UploadEmojiRequest(url, width, height, size).request()
            val id = (result as? ApiResult.Success)?.data?.data?.emoji_id
            if (id == null) return@launch showToast(result.errorMessage())
            val w = width.toIntOrNull() ?: 0
            val h = height.toIntOrNull() ?: 0
            FlowEventManager.instance.postEvent(
                FlowEventType.Reload(listOf(ChatLayoutItem.MediaItem(id, url, w, h)) + stickers.filter { it.emotionId != id })
            )
        }
    }

    companion object {
        private var cache: List<ChatLayoutItem.MediaItem>? = null
    }
}
