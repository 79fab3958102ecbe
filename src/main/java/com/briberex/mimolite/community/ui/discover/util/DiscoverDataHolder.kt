/*
 * Stores a DiscoverBannerBundle as JSON in a file named discover_data, in the directory
 * StorageManager returns for StoragePath.Data. getData reads and parses that file on the calling
 * thread. setData serializes and writes it in a coroutine launched on DefaultCoroutineScope.
 */
package com.briberex.mimolite.community.ui.discover.util

import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.common.util.GsonUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.launch
import unnamed.Catching
import unnamed.DefaultCoroutineScope
import unnamed.DiscoverBannerBundle

object DiscoverDataHolder {

    fun getData(): DiscoverBannerBundle? {
        val file = File(
            StorageManager.instance.getStorageDir(StoragePath.Data),
            "discover_data"
        ).apply {
            parentFile?.mkdirs()
        }
        val json = InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { it.readText() }
        return Catching.tryOrNull {
            GsonUtils.fromJson<DiscoverBannerBundle>(json, DiscoverBannerBundle::class.java)
        }
    }

    fun setData(data: DiscoverBannerBundle) {
        // setData returns before the write runs, so a getData called right after can still read
        // the previous file content.
        DefaultCoroutineScope.launch {
            val string = GsonUtils.toJson(data)
            // The file is written only when Gson produced non-empty text.
            if (string.isNotEmpty()) {
                val file = File(
                    StorageManager.instance.getStorageDir(StoragePath.Data),
                    "discover_data"
                ).apply {
                    parentFile?.mkdirs()
                }
                // writeText replaces the whole file content, encoded as UTF-8.
                file.writeText(string)
            }
        }
    }
}
