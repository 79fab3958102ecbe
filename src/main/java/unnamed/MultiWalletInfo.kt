package unnamed

/**
 * The wallets the RN wallet made from one mnemonic: one address/private key per chain code, and the one
 * the user has selected.
 */
data class MultiWalletInfo(
    val mnemonic: String?,
    val chainWallets: Map<String, ChainWallet>,
    val selected: ChainWallet?,
) {
    data class ChainWallet(val address: String?, val privateKey: String?)
}
