/*
 * Fills the parameters for a /dynamic/saveCfg request; tb_mid is the only parameter that is always
 * sent.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class SaveConfigRequester(private val tbMid: String, private val name: String?, private val bgImage: String?, private val isPub: Int?) : BaseHttpRequester<BaseResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params.put("tb_mid", tbMid)
        // A null or empty name or background image is left out of the parameters entirely.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name!!)
        }
        if (!TextUtils.isEmpty(bgImage)) {
            params.put("bg_img", bgImage!!)
        }
        // is_pub is sent as text, so 1 becomes "1"; null leaves it out.
        if (isPub != null) {
            params.put("is_pub", isPub.toString())
        }
    }

    override fun getPath(): String {
        return "/dynamic/saveCfg"
    }
}
