/*
 * Enumerates attribute keys; each constant carries its literal key in attr, which can differ from
 * the constant name, e.g. SIZE_RATE is sizeRate.
 */
package com.briberex.mimolite.sdk.im.huanxin

enum class HXAttribute(val attr: String) {
    MESSAGE_RECALL("message_recall"),
    MESSAGE_RECALLER("message_recaller"),
    REPLIED_MESSAGE_TYPE("replied_message_type"),
    REPLIED_MESSAGE("replied_message"),
    SIZE_RATE("sizeRate"),
    EM_ZAPRY_USER_CUSTOM_INFO_EXT("em_zapry_sender_custom_info"),
    ;

    companion object
}
