package unnamed

import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

/** The symbol a currency is shown with next to amounts: its token (e.g. "ALG"); nothing while none is chosen. */
fun currencySymbol(currency: Currency?): String = currency?.token.orEmpty()
