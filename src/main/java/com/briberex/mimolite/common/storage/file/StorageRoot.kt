/*
 * Selects the files or cache base directory for each StoragePath.
 */
package com.briberex.mimolite.common.storage.file

sealed class StorageRoot {
    object Cache : StorageRoot()
    object Files : StorageRoot()
}
