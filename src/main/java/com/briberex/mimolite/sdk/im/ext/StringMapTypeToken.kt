/*
 * A Gson type token that describes a map from strings to strings.
 */
package com.briberex.mimolite.sdk.im.ext

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, String>>() {

}
