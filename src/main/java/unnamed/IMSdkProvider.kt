package unnamed

import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.huanxin.HXCodec
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper

/** Hands out the IM implementation the app runs on (Huanxin): IMManager.api and IMManager.codec. */
object IMSdkProvider {
    val imApi: IMApi
        get() = HuanXinWrapper.instance

    val imCodec: IMCodec
        get() = HXCodec.instance
}
