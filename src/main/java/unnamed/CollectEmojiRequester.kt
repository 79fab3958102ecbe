/*
 * Builds the emoji-collect request: the path is fixed, emoji_id is always sent, and tb_mid is
 * added only when it is non-null and non-empty.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

import android.text.TextUtils

class CollectEmojiRequester(private val emotionId: String, private val tbMid: String?) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/CollectEmoji"
    }

    override fun fillParams(paramsMap: HashMap<String, Any?>) {
        paramsMap["emoji_id"] = emotionId
        if (!TextUtils.isEmpty(tbMid)) {
            paramsMap["tb_mid"] = tbMid!!
        }
    }
}
