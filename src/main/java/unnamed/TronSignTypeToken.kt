/*
 * Captures the full generic type H5Data of TronSignMessage so that Gson can deserialize it.
 */
package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.TronSignMessage
import com.google.gson.reflect.TypeToken

class TronSignTypeToken : TypeToken<H5Data<TronSignMessage>>() {
}
