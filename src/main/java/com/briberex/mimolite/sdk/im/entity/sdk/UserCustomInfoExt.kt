/*
 * Holds four optional profile strings for a user and maps them to and from a JSONObject under
 * snake_case keys. toJSONObject returns null when all four are null. toUserCustomInfoExt reads
 * each key separately, so a partial object yields a partly filled instance.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

import org.json.JSONObject

data class UserCustomInfoExt(
    val colorId: String? = null,
    val customName: String? = null,
    val roleName: String? = null,
    val pointLevel: String? = null
) {

    /**
     * True only when roleName is "master" and colorId is null or empty: ("master", "") gives true,
     * and ("master", "5") gives false.
     */
    val isTribeMaster: Boolean
        get() = roleName == MASTER && colorId.isNullOrEmpty()

    companion object {

        private const val COLOR_ID = "color_id"
        private const val CUSTOM_NAME = "custom_name"
        private const val ROLE_NAME = "role_name"
        private const val POINT_LEVEL = "point_level"
        private const val MASTER = "master"

        fun UserCustomInfoExt.toJSONObject(): JSONObject? {
            if (colorId == null && customName == null && roleName == null && pointLevel == null) {
                return null
            }

            val customInfoJSONObject = JSONObject()
            // JSONObject.put with a null value leaves the key out, so null fields come back as
            // null when read again.
            customInfoJSONObject.put(COLOR_ID, this.colorId)
            customInfoJSONObject.put(CUSTOM_NAME, this.customName)
            customInfoJSONObject.put(ROLE_NAME, this.roleName)
            customInfoJSONObject.put(POINT_LEVEL, this.pointLevel)
            return customInfoJSONObject
        }

        fun JSONObject.toUserCustomInfoExt(): UserCustomInfoExt {
            // getString throws on a missing key, and runCatching turns that into null for this
            // field alone.
            val colorId = runCatching { getString(COLOR_ID) }.getOrNull()
            val customName = runCatching { getString(CUSTOM_NAME) }.getOrNull()
            val roleName = runCatching { getString(ROLE_NAME) }.getOrNull()
            val pointLevel = runCatching { getString(POINT_LEVEL) }.getOrNull()
            return UserCustomInfoExt(colorId, customName, roleName, pointLevel)
        }
    }
}
