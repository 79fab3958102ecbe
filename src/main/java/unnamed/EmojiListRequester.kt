/*
 * Requests one page of the emoji list. fillParams sends the page as a string and adds tb_mid only
 * when it is non-null and non-empty.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.emotion.EmotionListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Description:表情列表请求接口
 */
class EmojiListRequester(val page: Int,
                         val tbMid: String?) : BaseHttpRequester<EmotionListResponse>() {

    override fun getPath() = "/imservice/v1/GetEmojiList"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["page"] = page.toString()
        if (!TextUtils.isEmpty(tbMid)) {
            map["tb_mid"] = tbMid!!
        }
    }

}
