/*
 * Lists the kinds of clickable text row whose value is passed to MsgTargetListAdapter's
 * onTypeClick.
 */
package com.briberex.mimolite.message.ui.setting.layout

enum class SimpleClickableTextType {
    MY_TRIBES,
    MY_FRIENDS,
    MY_GROUPS,
}
