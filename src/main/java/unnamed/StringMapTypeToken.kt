/*
 * Gson type token that keeps Map<String, String> at runtime for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
