package unnamed

import com.bumptech.glide.Glide

/**
 * Fetches one large emotion's picture into the image cache ahead of display, so a received
 * sticker shows at once.
 */
class LargeEmotionDownloader(private val emotionId: String, private val tribeId: String) {

    /** Looks the emotion up in its tribe's list and downloads its picture; false when not found or failed. */
    suspend fun download(): Boolean {
        val bean = LargeEmotionRepository().findEmotion(emotionId, tribeId) ?: return false
        return runCatching {
            Glide.with(AppContextHolder.getContext()).downloadOnly().load(bean.url).submit().get()
        }.onFailure { Logger2.warn("LargeEmotionDownloader", "download $emotionId failed $it") }.isSuccess
    }
}
