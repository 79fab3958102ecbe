/*
 * Reply carrying a nullable list of BannerShowData entries plus base status.
 */
package com.briberex.mimolite.common.entity.http.response

class BannerShowResponse : BaseResponse() {
    var data: List<BannerShowData>? = null
        private set
}
