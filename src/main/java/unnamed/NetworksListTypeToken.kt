/*
 * Gson TypeToken subclass that captures List<GetMetaTokenResponse.Networks> so the element type
 * survives erasure.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.google.gson.reflect.TypeToken

class NetworksListTypeToken : TypeToken<List<GetMetaTokenResponse.Networks>>()
