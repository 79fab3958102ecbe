/*
 * Keeps a wallet's backup flag and backed-up file id in the BACKED_UP_WALLET preference store,
 * logging each write. The flag is tri-state: null deletes the key, while false and true are stored
 * as 0 and 1.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object BackedUpWalletPrefs : BasePreference() {
    override fun getPrefName(): String = "BACKED_UP_WALLET"

    private const val KEY_BACKED_UP_STATE = "KEY_BACKED_UP_STATE"
    private const val KEY_BACKED_FILE_INFO = "KEY_BACKED_FILE_INFO"

    fun setBackedUpState(backedUp: Boolean?) {
        Logger2.log("BackedUpWalletPrefs", "setBackedUpState $backedUp")
        when (backedUp) {
            null -> {
                // Removal passes false where put passes applyAsync.
                remove(KEY_BACKED_UP_STATE, false)
            }

            false -> {
                put(KEY_BACKED_UP_STATE, 0, applyAsync)
            }

            true -> {
                put(KEY_BACKED_UP_STATE, 1, applyAsync)
            }
        }
    }

    fun getBackedFileInfo(): String {
        return getString3(KEY_BACKED_FILE_INFO).orEmpty()
    }

    fun setBackedFileInfo(fileId: String) {
        Logger2.log("BackedUpWalletPrefs", "saveBackedFile $fileId")
        // An empty id deletes the key instead of storing "", so a later getBackedFileInfo still
        // returns "" through orEmpty.
        if (fileId.isEmpty()) {
            Logger2.log("BackedUpWalletPrefs", "removeBackedFile")
            remove(KEY_BACKED_FILE_INFO, false)
        } else {
            put(KEY_BACKED_FILE_INFO, fileId, false)
        }
    }

}
