package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.emotion.LargeEmotionBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.ui.chat.layout.ChatLayoutItem
import kotlinx.coroutines.launch
import unnamed.CollectEmojiRequester
import unnamed.DelEmojiRequester
import unnamed.FlowEventType

/**
 * The large-emotion panel of the chat input: my saved emotions (or, with [tribeId], the tribe's),
 * paged from the server, with the "add" cell first. [items] is what the grid shows; the last list
 * shown is kept per tribe so the panel opens with it at once.
 */
class LargeEmotionViewModel : LargeEmotionPagingViewModel() {
    var isTribeMaster = false

    /** The grid: the add cell (mine, or a tribe master's), then the emotions. */
    val items: List<ChatLayoutItem>
        get() = buildList {
            if (tribeId.isNullOrEmpty() || isTribeMaster) add(ChatLayoutItem.EmptyItem)
            addAll(emotions)
        }

    private val emotions = ArrayList<ChatLayoutItem.MediaItem>()

    /** The panel reads the shared paging under these names. */
    val emotionsLiveData get() = emotionsData
    val pageStateLiveData get() = pageState

    private val cacheKey: String get() = tribeId.orEmpty()

    fun hasLocalData(): Boolean {
        val cached = cache[cacheKey] ?: return false
        emotions.clear(); emotions.addAll(cached)
        return true
    }

    /** Puts a loaded page into the list: the first page replaces it, later pages add what is new. */
    fun setPage(list: List<LargeEmotionBean>, replace: Boolean) {
        if (replace) emotions.clear()
        list.forEach { bean ->
            if (emotions.none { it.emotionId == bean.emojiId }) {
                emotions.add(ChatLayoutItem.MediaItem(bean.emojiId, bean.url, bean.width, bean.height))
            }
        }
    }

    fun refreshCache() {
        cache[cacheKey] = ArrayList(emotions)
    }

    /** Another screen loaded the whole list (the emotion manager). */
    fun updateAll(list: List<Any>) {
        emotions.clear()
        list.forEach {
            when (it) {
                is ChatLayoutItem.MediaItem -> emotions.add(it)
                is LargeEmotionBean -> emotions.add(ChatLayoutItem.MediaItem(it.emojiId, it.url, it.width, it.height))
            }
        }
    }

    fun updateRemoteUrl(emotionId: String, remoteUrl: String?) {
        val index = emotions.indexOfFirst { it.emotionId == emotionId }
        if (index < 0) return
        val old = emotions[index]
        emotions[index] = ChatLayoutItem.MediaItem(old.emotionId, remoteUrl ?: old.remoteUrl, old.width, old.height)
    }

    /** A new emotion goes first. */
    fun addEmotion(width: Int, height: Int, emotionId: String, remoteUrl: String?) {
        emotions.removeAll { it.emotionId == emotionId }
        emotions.add(0, ChatLayoutItem.MediaItem(emotionId, remoteUrl, width, height))
    }

    /** Moves an emotion to the front of my list. */
    fun moveEmotion(emotionId: String) {
        val item = emotions.firstOrNull { it.emotionId == emotionId } ?: return
        emotions.remove(item)
        emotions.add(0, item)
        publish()
    }

    /** Removes the emotion on the server (mine, or the tribe's), then from the panel. */
    fun removeEmotion(emotionId: String) {
        viewModelScope.launch {
            val result = DelEmojiRequester(emotionId, tribeId).request()
            if (result is ApiResult.Success) {
                emotions.removeAll { it.emotionId == emotionId }
                publish()
            } else showToast(result.errorMessage())
        }
    }

    /** Saves a tribe emotion to my own emotions; my panel shows it first. */
    fun favEmotion(width: Int, height: Int, emotionId: String, remoteUrl: String) {
        viewModelScope.launch {
            val result = CollectEmojiRequester(emotionId, null).request()
            if (result is ApiResult.Success) {
                FlowEventManager.instance.postEvent(FlowEventType.EmotionFav(emotionId, remoteUrl, width, height))
            } else showToast(result.errorMessage())
        }
    }

    /** Tells every open panel of this list (chat screens of the same tribe) the new order. */
    private fun publish() {
        refreshCache()
        FlowEventManager.instance.postEvent(FlowEventType.Loaded(tribeId, ArrayList(emotions)))
    }

    companion object {
        private val cache = HashMap<String, List<ChatLayoutItem.MediaItem>>()
    }
}
