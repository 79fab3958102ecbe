/*
 * Pairs three integer values with a TribeAccess; Parcelize accepts the nested field because
 * TribeAccess is itself Parcelable.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TribeAccessList(
    val is_master: Int,
    val is_role: Int,
    val min_sort: Int,
    val access: TribeAccess
) : Parcelable
