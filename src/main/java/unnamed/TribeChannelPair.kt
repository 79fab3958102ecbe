/*
 * Couples a tribe channel with its tribe info, visible only inside the module.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.entity.http.response.TribeInfo

class TribeChannelPair(internal val channel: TribeChannel, internal val info: TribeInfo)
