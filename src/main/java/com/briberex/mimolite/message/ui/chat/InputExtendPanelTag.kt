/*
 * Lists the entries of the input extension panel, each with a numeric value, a label resolved from
 * a Context on demand, and an icon. The values skip 3 and 4, so they differ from ordinals:
 * RedPacket has ordinal 3 but value 5, and File has ordinal 6 but value 8.
 */
package com.briberex.mimolite.message.ui.chat

import android.content.Context
import androidx.annotation.DrawableRes
import social.cyberflow.zapry.R

enum class InputExtendPanelTag(
    val value: Int,
    val textHolder: (context: Context) -> String,
    @DrawableRes
    val iconRes: Int
) {
    Image(0, { it.getString(R.string.im_plus_album) }, R.drawable.ic_chat_extend_picture),// 图片视频

    Camera(1, { it.getString(R.string.im_plus_camera) }, R.drawable.ic_chat_extend_camera),// 拍摄

    AudioCall(2, { it.getString(R.string.im_plus_voice_call) }, R.drawable.ic_chat_extend_audio_call),// 语音通话

    RedPacket(5, { it.getString(R.string.im_plus_crypto_box) }, R.drawable.ic_chat_extend_redpack),// 加密盲盒

    Exchange(6, { it.getString(R.string.personal_info_transfer) }, R.drawable.ic_chat_extend_exchange),// 交易转账

    Card(7, { it.getString(R.string.session_page_personal_card) }, R.drawable.ic_chat_extend_card),// 个人名片

    File(8, { it.getString(R.string.session_page_file_icon) }, R.drawable.ic_chat_extend_file),// 文件
}
