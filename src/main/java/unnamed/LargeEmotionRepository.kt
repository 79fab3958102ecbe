package unnamed

import com.briberex.mimolite.common.entity.http.response.emotion.LargeEmotionBean
import com.briberex.mimolite.common.network.retrofit.ApiResult

/**
 * The large emotions (stickers) of tribes, read page by page from the server and kept per tribe
 * for the app's lifetime.
 */
class LargeEmotionRepository {

    /** The emotion [emotionId] of the tribe [tribeId], reading further pages until found or none are left. */
    suspend fun findEmotion(emotionId: String, tribeId: String): LargeEmotionBean? {
        val known = cache.getOrPut(tribeId) { ArrayList() }
        known.firstOrNull { it.emojiId == emotionId }?.let { return it }
        var page = (known.size / PAGE_SIZE) + 1
        while (true) {
            val result = EmojiListRequester(page, tribeId).request()
            val data = (result as? ApiResult.Success)?.data?.data ?: return null
            val list = data.list.orEmpty()
            known.addAll(list.filter { bean -> known.none { it.emojiId == bean.emojiId } })
            list.firstOrNull { it.emojiId == emotionId }?.let { return it }
            if (!data.hasMore(page)) return null
            page++
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
        private val cache = HashMap<String, MutableList<LargeEmotionBean>>()
    }
}
