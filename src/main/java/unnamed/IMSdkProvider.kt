package unnamed

import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.huanxin.HXCodec
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapperFactory

/**
 * The IM SDK the app talks to: the Hyphenate (HuanXin) wrapper and its message codec, each made once.
 */
object IMSdkProvider {
    val imApi: IMApi by lazy { HuanXinWrapperFactory() }

    val imCodec: IMCodec by lazy { HXCodec() }
}
