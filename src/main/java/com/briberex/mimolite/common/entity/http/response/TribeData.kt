/*
 * Holds one page of TribeMsg results: the page count, the current page, and a nullable list.
 */
package com.briberex.mimolite.common.entity.http.response

class TribeData {

    var pages: Int = 0
    var page: String? = null
    var list: List<TribeMsg>? = null
}
