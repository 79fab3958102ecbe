/*
 * Server reply whose data field holds the club tag list.
 */
package com.briberex.mimolite.common.entity.http.response.discover

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class ClubTagsResponse(val data: ClubTags) : BaseResponse()
