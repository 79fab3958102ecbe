/*
 * Wraps an AddressToUserSearchModel payload, which is null when the response carries none.
 */
package com.briberex.mimolite.common.entity.http.response.web3

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class AddressToUserSearchResponse : BaseResponse() {
    val data: AddressToUserSearchModel? = null
}
