/*
 * Chat-list row for one dapp in a tribe. Rows match by url and count as unchanged only when all
 * six fields are equal.
 */
package com.briberex.mimolite.club.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ChatListItem
import unnamed.DiffCallback

@Parcelize
data class TribeDAppItem(
    val name: String,
    val url: String,
    val logo: String,
    val desc: String,
    val tribeId: String,
    val dAppId: String,
) : ChatListItem(), Parcelable {
    override val differenceComparator: DiffCallback
        get() {
        return object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                if (!ChatListItem.isSameType(this@TribeDAppItem, other)) return false
                // Identity is the url, so rows sharing a dAppId but with different urls are
                // different entries.
                return (other as TribeDAppItem).url == this@TribeDAppItem.url
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                return this@TribeDAppItem == other
            }
        }
    }
}
