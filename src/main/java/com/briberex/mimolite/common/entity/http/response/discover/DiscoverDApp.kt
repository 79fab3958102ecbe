/*
 * One banner dapp entry; unlike Dapp, its created time stays a raw string.
 */
package com.briberex.mimolite.common.entity.http.response.discover

class DiscoverDApp(
    val id: Int,
    val dapp_logo: String?,
    val dapp_name: String?,
    val dapp_url: String?,
    val dapp_rank: Int,
    val dapp_desc: String?,
    val dapp_id: String?,

    val created: String?
)
