/*
 * Response whose data field carries the unread dynamic info, or null.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class TribeDynamicUnreadResponse : BaseResponse() {
    var data: TribeDynamicUnreadInfo? = null
}
