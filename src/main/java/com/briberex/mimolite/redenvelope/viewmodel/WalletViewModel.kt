/*
 * Persists a multi-chain wallet. Each chain's address and private key, then the mnemonic and chain
 * codes, go through the repository's Web3j manager. Next, the backup prefs record the selected
 * wallet's address. If a user is logged in, a coroutine then fetches that user's info and stores
 * the returned address in PersonalUserInfoManager.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.redenvelope.api.ApiRepository
import kotlinx.coroutines.launch
import unnamed.BackedUpWalletPrefs
import unnamed.MultiWalletInfo
import unnamed.PersonalUserInfo

class WalletViewModel : BaseViewModel() {

    val repository = ApiRepository.instance

    fun saveMultiWallet(walletInfo: MultiWalletInfo) {
        // Each chainWallets entry is destructured into chain info and wallet, so address and
        // private key are saved per chain.
        walletInfo.chainWallets.forEach { (info, wallet) ->
            repository.getWeb3jManager().saveAddressByChain(info, wallet.address)
            repository.getWeb3jManager().savePrivateKeyByChain(info, wallet.privateKey)
        }
        repository.getWeb3jManager().saveMnemonic(walletInfo.mnemonic)
        // Called once, after every per-chain save and the mnemonic.
        repository.getWeb3jManager().saveChainCodes()

        val bnbAddress = walletInfo.selected?.address
        // A null selected wallet stores an empty string, and both null and empty addresses mark
        // the backup state false.
        BackedUpWalletPrefs.setBackedFileInfo(bnbAddress ?: "")
        BackedUpWalletPrefs.setBackedUpState(!bnbAddress.isNullOrEmpty())

        // refresh the stored address of the current user from the server
        val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId
        // With no userId the local save still completes, but no refresh request is sent.
        userId?.let {
            viewModelScope.launch {
                when (val result = requestCatching {
                    val params = mutableMapOf<String, String>()
                    params["ouids"] = it
                    // Asks only for these three fields of the user given as ouids.
                    params["fields"] = "user_id,avatar,address"
                    repository.api.getUserInfo(params)
                }) {
                    is ApiResult.Success -> {
                        // Only the first returned entry is used; an empty list or any non-Success
                        // result leaves the stored user info unchanged.
                        if (result.data.isNotEmpty()) {
                            PersonalUserInfoManager.getInstance()
                                .setUserInfo(PersonalUserInfo(address = result.data[0].address))
                        }
                    }

                    else -> {}
                }
            }
        }
    }


}
