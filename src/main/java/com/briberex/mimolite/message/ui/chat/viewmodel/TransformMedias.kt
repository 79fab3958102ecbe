/*
 * Converts picked media on the IO dispatcher, because each item may query the content resolver and
 * copy files, and keeps only the items that yield MediaData, in input order.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MediaData

internal suspend fun ConversationViewModel.transformMedias(medias: ArrayList<LocalMedia>): List<MediaData> = withContext(Dispatchers.IO) {
        val mediaDatas = ArrayList<MediaData>()
        for (media in medias) {
            val data = transformMediaItem(media)
            if (data != null) {
                mediaDatas.add(data)
            }
        }
        mediaDatas
    }
