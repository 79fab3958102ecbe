/*
 * Captures the full generic type H5Data<SignTypeMessage>, so Gson can parse it despite erasure.
 */
package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.SignTypeMessage
import com.google.gson.reflect.TypeToken

class SignTypeMessageTypeToken : TypeToken<H5Data<SignTypeMessage>>()
