/*
 * Creates a new LargeEmotionRepository on each call, so no instance is shared.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import unnamed.LargeEmotionRepository

fun largeEmotionRepository2() :  LargeEmotionRepository {
    return LargeEmotionRepository()
}
