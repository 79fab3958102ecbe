/*
 * A Gson type token that captures List<TribeMsg?>? so the element type survives erasure.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.google.gson.reflect.TypeToken

class TribeMsgListType : TypeToken<List<TribeMsg?>?>()
