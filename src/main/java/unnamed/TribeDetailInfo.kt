/*
 * Bundles a tribe's details into one immutable value. Many states are stored as plain Int codes.
 * The nickname, access list, dynamics and dapp may be null, but the zones list may not.
 */
package unnamed

import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.common.entity.http.response.TribeAccessList
import com.briberex.mimolite.common.entity.http.response.TribeDapp
import com.briberex.mimolite.common.entity.http.response.TribeDynamic

/**
 * As a data class, its equals, hashCode and copy cover every field, including selected.
 */
data class TribeDetailInfo(
    val id: String,
    val name: String,
    val avatar: String,
    val desc: String,
    val bg: String,
    val is_del: Int,
    val in_club: Int,
    val user_count: Int,
    val nickname: String?,
    val dname: String,
    val is_verify: Int,
    val is_search: Int,
    val is_query: Int,
    val show_stat: Int,
    val type: Int,
    val notify: Int,
    val zones: List<TribeZoneItem>,
    val accessList: TribeAccessList?,
    val dynamic: List<TribeDynamic>?,
    val dapp: TribeDapp?,
    val selected: Boolean,
)
