/*
 * A Gson type subclass that captures H5Data<SignInfo>, so the generic argument survives erasure
 * during deserialization.
 */
package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.SignInfo
import com.google.gson.reflect.TypeToken

class SignInfoTypeToken : TypeToken<H5Data<SignInfo>>()
