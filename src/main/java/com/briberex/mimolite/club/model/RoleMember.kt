/*
 * Describes one group member parsed from JSON, with each Gson key set by its SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel and the nested Creator must
 * use the same nine-field order, because a Parcel stores no field names. The color property is not
 * stored; it is looked up from colorId each time it is read. The last three overrides give
 * nickname, nick and remarks to the MultiNickEntity base under that base's property names.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.common.entity.http.response.MultiNickEntity
import com.google.gson.annotations.SerializedName

@Keep
data class RoleMember(
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("color_id")
    val colorId: String = "",
    @SerializedName("join_role")
    val joinRole: Int = 0,
    @SerializedName("master")
    val master: Int = 0,
    @SerializedName("nick")
    val nick: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("role_ids")
    val roleIds: List<String>? = null,
    @SerializedName("user_id")
    val userId: String = ""
) : MultiNickEntity(), Parcelable {

    /**
     * The write order here must match the read order in Creator. A null roleIds list is written so
     * that createStringArrayList reads it back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(colorId)
        dest.writeInt(joinRole)
        dest.writeInt(master)
        dest.writeString(nick)
        dest.writeString(nickname)
        dest.writeString(remarks)
        dest.writeStringList(roleIds)
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This value is computed on every access and is not parcelled, so an object rebuilt from a
     * Parcel gets its colour from the repository when it is read.
     */
    val color : Int
        get() = TribeManagerRepository.getInstance().getColorById(colorId)

    class Creator : Parcelable.Creator<RoleMember> {
        override fun createFromParcel(parcel: Parcel): RoleMember {
            return RoleMember(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoleMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoleMember> = Creator()
    }

    override val nickNameInGroup: String? get() {
        return nickname
    }

    override val originalName: String? get() {
        return nick
    }

    override val myRemarkToHxx: String? get() {
        return remarks
    }
}
