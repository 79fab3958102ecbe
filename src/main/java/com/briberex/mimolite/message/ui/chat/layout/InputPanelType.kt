/*
 * Lists the kinds of input panel, NONE included.
 */
package com.briberex.mimolite.message.ui.chat.layout

enum class InputPanelType {
    NONE,
    ADD,
    VOICE,
    FACE,
    IMAGE,
    AT
}
