/*
 * A Gson type token that keeps the generic H5Data<Transaction> type at runtime.
 */
package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.Transaction
import com.google.gson.reflect.TypeToken

class TransactionTypeToken : TypeToken<H5Data<Transaction>>()
