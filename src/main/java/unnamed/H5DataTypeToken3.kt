/*
 * A Gson type token that captures the generic type H5Data<Any> for deserialization.
 */
package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.google.gson.reflect.TypeToken

class H5DataTypeToken3 : TypeToken<H5Data<Any>>()
