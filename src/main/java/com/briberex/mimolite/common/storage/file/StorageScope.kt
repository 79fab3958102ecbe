package com.briberex.mimolite.common.storage.file

/**
 * Chooses external or internal app storage; BaseStorageManager decides the fallback.
 */
sealed class StorageScope {
    /** External app storage, falling back to internal storage when not mounted */
    object External : StorageScope()

    /** Internal app storage */
    object Internal : StorageScope()
}
