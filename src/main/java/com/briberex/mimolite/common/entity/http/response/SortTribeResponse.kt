/*
 * Declares a reply type that adds nothing beyond BaseResponse.
 */
package com.briberex.mimolite.common.entity.http.response

class SortTribeResponse : BaseResponse() {
}
