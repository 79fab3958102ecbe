package unnamed

import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey

/**
 * What the send screen collected; map gives the form fields of /packservice/v1/create, named as the
 * envelope info comes back (all_num, all_balance, c_type, chain, contract, conversation_type, ...).
 */
class SendRedEnvelopeRequest(
    val number: String,
    val amount: String,
    val content: String,
    val cType: Int,
    val coinKey: CoinKey,
    val sendType: SendType,
) {
    val map: Map<String, String>
        get() {
            val params = linkedMapOf(
                "all_num" to number,
                "all_balance" to amount,
                "content" to content,
                "c_type" to cType.toString(),
                "chain" to coinKey.chainCode,
                "contract" to coinKey.contract,
                "conversation_type" to sendType.conversationType.toString(),
            )
            when (sendType) {
                is SendType.Group -> {
                    params["tb_mid"] = sendType.tbMid
                    params["tb_zid"] = sendType.tbZid
                    params["tb_cid"] = sendType.tbCid
                }
                is SendType.Single -> params["im_id"] = sendType.imId
                is SendType.Open -> params["im_id"] = sendType.imId
            }
            return params
        }
}
