/*
 * Describes a member in a role list, with Gson-mapped profile fields, a display-name rule and a
 * case-insensitive name search that remembers which name matched. matchSearchNick has to run
 * before getDisplayNameMayHaveMatchedNick to add a matched name. The remembered match sits outside
 * the constructor, so data-class equality and copy ignore it, and writeToParcel does not write it,
 * so it is lost when parceled.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class RoleMember(@SerializedName("avatar") val avatar: String = "",
                      @SerializedName("color_id") val colorId: String = "",
                      @SerializedName("join_role") val joinRole: Int = 0,
                      @SerializedName("master") val master: Int = 0,
                      @SerializedName("nick") val nick: String? = "",
                      @SerializedName("nickname") val nickname: String? = "",
                      @SerializedName("remarks") val remarks: String? = "",
                      @SerializedName("role_ids") val roleIds: List<String>? = null,
                      @SerializedName("user_id") val userId: String = "") : Parcelable {

    /**
     * The name that matched the last successful [matchSearchNick] call.
     */
    @Transient
    private var matchedSearchNick: String? = null
    override fun describeContents(): Int = 0
    /**
     * Remarks, else nickname, else nick.
     */
    fun getDisplayName() = if (remarks.isNullOrEmpty()) if (nickname.isNullOrEmpty()) nick else nickname else remarks

    /**
     * Display name, followed by the matched name in parentheses when it differs.
     */
    fun getDisplayNameMayHaveMatchedNick(): String? {
        val displayName = getDisplayName()
        // For example, with remarks "Bob", a search matching nickname "Robert" gives
        // "Bob(Robert)". A search matching "Bob" itself gives just "Bob".
        return if (matchedSearchNick.isNullOrEmpty() || displayName == matchedSearchNick) displayName
        else "$displayName($matchedSearchNick)"
    }

    /**
     * Checks remarks, then nickname, then nick, each lowercased with Locale.ROOT, and the first
     * that contains the key is stored. A failed call leaves any earlier match in place.
     */
    fun matchSearchNick(searchNick: String): Boolean {
        val searchKey = searchNick.lowercase(Locale.ROOT)
        if ((remarks ?: "").lowercase(Locale.ROOT).contains(searchKey)) {
            matchedSearchNick = remarks ?: ""
            return true
        }
        if ((nickname ?: "").lowercase(Locale.ROOT).contains(searchKey)) {
            matchedSearchNick = nickname ?: ""
            return true
        }
        if ((nick ?: "").lowercase(Locale.ROOT).contains(searchKey)) {
            matchedSearchNick = nick ?: ""
            return true
        }
        return false
    }

    /**
     * Writes the fields in the order the creator reads them. Nullable strings and roleIds may be
     * written as null and read back as null, while avatar, colorId and userId are read with !! and
     * depend on being non-null.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(avatar)
        p.writeString(colorId)
        p.writeInt(joinRole)
        p.writeInt(master)
        p.writeString(nick)
        p.writeString(nickname)
        p.writeString(remarks)
        p.writeStringList(roleIds)
        p.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<RoleMember> {
        override fun createFromParcel(p: Parcel) = RoleMember(p.readString()!!, p.readString()!!, p.readInt(),
                p.readInt(), p.readString(), p.readString(), p.readString(), p.createStringArrayList(), p.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<RoleMember>(size)
    }
}
