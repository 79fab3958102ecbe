/*
 * Holds an address-to-user lookup result: the matched user's profile and chain address, plus
 * trans_limit.
 */
package com.briberex.mimolite.common.entity.http.response.web3

class AddressToUserSearchModel {
    var user: UserAddressSearchModel? = null
    var trans_limit = 0

    class UserAddressSearchModel {
        var user_id: String? = null
        var nick: String? = null
        var avatar: String? = null
        var chain: String? = null
        var address: String? = null
    }
}
