/*
 * Distinguishes a full-size conversation from a windowed one, whose canExpand flag says whether it
 * may switch to Normal.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConversationWindowMode : Parcelable {

    @Parcelize
    object Normal : ConversationWindowMode()

    /**
     * @param canExpand 是否可以切换成 [Normal] 模式
     */
    @Parcelize
    data class Window(val canExpand: Boolean) : ConversationWindowMode()
}
