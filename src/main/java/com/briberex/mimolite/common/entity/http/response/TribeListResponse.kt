/*
 * Adds a data field to BaseResponse; it stays null until assigned.
 */
package com.briberex.mimolite.common.entity.http.response

class TribeListResponse : BaseResponse() {
    var data: TribeData? = null
}
