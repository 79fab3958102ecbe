/*
 * Its data holds a NickInfo, or null when that key is absent.
 */
package com.briberex.mimolite.common.entity.http.response

class GetNickInTribeResponse : BaseResponse() {
    var data: NickInfo? = null

}
