/*
 * Wraps a nullable list of DAppRecentEnterInfo inside a nullable Data.
 */
package com.briberex.mimolite.common.entity.http.response

class RecentEnterResponse : BaseResponse() {
    var data: Data? = null

    class Data(val list: List<DAppRecentEnterInfo>?)
}
