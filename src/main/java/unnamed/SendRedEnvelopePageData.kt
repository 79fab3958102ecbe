/*
 * Currency list for the send page, paired with the select value.
 */
package unnamed

import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

data class SendRedEnvelopePageData(val currencyList: List<Currency>, val select: Int)
