/*
 * Pairs a tribe channel with a network from a meta token response; either may be null.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.TribeChannel

class TribeNetworkPair(val channel: TribeChannel?, val network: GetMetaTokenResponse.Networks?)
