/*
 * Describes a request to /imservice/v1/DelEmoji that sends the emoji id, plus tb_mid when one is
 * given.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class DelEmojiRequester(
    private val emotionId: String, private val tbMid: String?
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/DelEmoji"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
        map.let {
            it["emoji_id"] = emotionId
            // A null or empty tbMid leaves tb_mid out of the map instead of sending an empty
            // value.
            if (!TextUtils.isEmpty(tbMid)) {
                it["tb_mid"] = tbMid!!
            }
        }
    }

}
