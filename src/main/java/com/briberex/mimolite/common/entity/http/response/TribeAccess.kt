/*
 * Holds nine integer tribe access values; Parcelize generates the Parcelable code so instances can
 * be passed in a Bundle or Intent.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TribeAccess(
    val s_invite: Int,
    val m_members: Int,
    val s_message: Int,
    val m_message: Int,
    val m_main: Int,
    val p_stories: Int,
    val p_comment: Int,
    val m_community: Int,
    val m_channel: Int,
) : Parcelable
