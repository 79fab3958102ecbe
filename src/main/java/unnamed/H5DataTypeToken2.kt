/*
 * Gson TypeToken subclass that captures the generic type H5Data<*> despite erasure.
 */
package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.google.gson.reflect.TypeToken

class H5DataTypeToken2 : TypeToken<H5Data<*>>()
