/*
 * Holds six optional string settings for reporting, passed on by kotlinx serialization or an
 * Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so both lists must
 * change together.
 */
package com.briberex.mimolite.common.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 上报配置
 * 字段：accessKeyId accessKeySecret endpoint logStore project securityToken
 */
@Serializable
data class ReportConfig(
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val endpoint: String? = null,
    val logStore: String? = null,
    val project: String? = null,
    val securityToken: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportConfig> = object : Parcelable.Creator<ReportConfig> {
            override fun createFromParcel(parcel: Parcel): ReportConfig {
                // Reads are positional, so a field added or moved here but not in writeToParcel
                // ends up in the wrong property.
                return ReportConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReportConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessKeyId)
        out.writeString(accessKeySecret)
        out.writeString(endpoint)
        out.writeString(logStore)
        out.writeString(project)
        out.writeString(securityToken)
    }

}
