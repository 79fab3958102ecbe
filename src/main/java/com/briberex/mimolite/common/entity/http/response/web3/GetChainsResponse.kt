/*
 * Wraps a list of Chain entries, passed in through the constructor as data.
 */
package com.briberex.mimolite.common.entity.http.response.web3

import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.common.entity.http.response.BaseResponse

class GetChainsResponse(val data: List<Chain>) : BaseResponse()
