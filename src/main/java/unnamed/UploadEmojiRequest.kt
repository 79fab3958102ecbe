/*
 * Sends an emoji's remote URL, width, height and size to the emoji upload path, with the reply
 * typed as EmotionSubmitResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.emotion.EmotionSubmitResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class UploadEmojiRequest (private val remoteUrl:String,private val width:String, private val height:String, private val size:String?) : BaseHttpRequester<EmotionSubmitResponse>() {
    override fun getPath(): String = "/imservice/v1/UploadEmoji"
    override fun fillParams(params: HashMap<String, Any?>) {
        params["url"] = remoteUrl
        params["width"] = width.toString()
        params["height"] = height.toString()
        // A null size becomes the string "null", because toString on a null String? returns that.
        params["size"] = size.toString()
    }
}
