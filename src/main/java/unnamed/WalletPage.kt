package unnamed

import android.os.Bundle

/**
 * The RN wallet opened on one transaction (a transfer message's detail): [Primary] for a transfer of
 * type 1, [Secondary] for the others; the wallet reads the transaction from its start options.
 */
sealed class WalletPage(private val transaction: String) {
    class Primary(transaction: String) : WalletPage(transaction)
    class Secondary(transaction: String, val editable: Boolean) : WalletPage(transaction)

    fun toParams(): Bundle = RNPage.Wallet(null, null, false).toBundle().also {
        it.putString("transaction", transaction)
        it.putBoolean("primary", this is Primary)
    }
}
