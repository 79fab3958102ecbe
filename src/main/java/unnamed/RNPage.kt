package unnamed

import android.os.Bundle

/**
 * A React Native wallet page to open and its start options, handed to the RN host as a bundle
 * ("page" plus the page's own values).
 */
sealed class RNPage(val page: String) {

    /** The wallet home; [address] / [chainCode] preselect an account, [fromLink] says a link opened it. */
    class Wallet(val address: String?, val chainCode: String?, val fromLink: Boolean) : RNPage("Wallet") {
        override fun fill(bundle: Bundle) {
            address?.let { bundle.putString("address", it) }
            chainCode?.let { bundle.putString("chainCode", it) }
            bundle.putBoolean("fromLink", fromLink)
        }
    }

    /** The transfer page to one user: [userId] / [nick] name the receiver, [address] preselects their wallet. */
    class Transfer(val userId: String?, val nick: String?, val address: String?) : RNPage("Transfer") {
        override fun fill(bundle: Bundle) {
            userId?.let { bundle.putString("userId", it) }
            nick?.let { bundle.putString("nick", it) }
            address?.let { bundle.putString("address", it) }
        }
    }

    /** A transaction's detail page; [content] is the notice's params as JSON, [openRedEnvelope] opens its red envelope. */
    class Detail(val content: String, val openRedEnvelope: Boolean) : RNPage("Detail") {
        override fun fill(bundle: Bundle) {
            bundle.putString("content", content)
            bundle.putBoolean("openRedEnvelope", openRedEnvelope)
        }
    }

    /** The short form of a transaction notice; [content] is its params as JSON. */
    class Simple(val content: String) : RNPage("Simple") {
        override fun fill(bundle: Bundle) {
            bundle.putString("content", content)
        }
    }

    protected abstract fun fill(bundle: Bundle)

    fun toBundle(): Bundle = Bundle().also {
        it.putString("page", page)
        fill(it)
    }
}
