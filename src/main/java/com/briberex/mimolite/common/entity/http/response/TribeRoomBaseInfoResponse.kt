/*
 * Wraps one TribeRoomBaseInfo as data, which stays null until it is set.
 */
package com.briberex.mimolite.common.entity.http.response

class TribeRoomBaseInfoResponse : BaseResponse() {
    var data: TribeRoomBaseInfo? = null
}
