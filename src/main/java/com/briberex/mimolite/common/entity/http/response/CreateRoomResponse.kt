/*
 * Gson model for a room-creation reply. It nests the room fields in Data and an attached Dapp in
 * Data.dapp.
 */
package com.briberex.mimolite.common.entity.http.response

class CreateRoomResponse : BaseResponse() {
    /**
     * These property names carry no SerializedName, so each must match its JSON key exactly.
     */
    class Dapp(
        val dapp_id: String,
        val dapp_url: String,
        val dapp_name: String,
        val dapp_icon: String,
        val dapp_desc: String,
        val is_official: String,
        val id: String,
        val id_del: Int,
        val user_id: Int
    )


    /**
     * Numeric flag fields such as is_ban, frozen and is_del are Ints here, while Dapp.is_official
     * is a String. Each must keep the JSON value's type.
     */
    class Data(
        val tb_mid: String,
        val tb_zid: String,
        val name: String,
        val desc: String,
        val is_ban: Int,
        val im_id: String,
        val sort: Int,
        val ctime: Long,
        val type: String,
        val icon: String,
        val id: String,
        val map_id: String,
        val dapp: Dapp,
        val is_del: Int,
        val channel_notice: String,
        val frozen: Int,
        val clean_time: Int,
        val property: Int,
        val chain: Int,
        val coins: Int
    )
}
