/*
 * Pairs a NickInfo with a uid and abstractCId.
 */
package com.briberex.mimolite.common.entity

import com.briberex.mimolite.common.entity.http.response.NickInfo

class GroupNickInfo(val uid: String, val abstractCId: String, val nickInfo: NickInfo)
