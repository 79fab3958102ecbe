/*
 * Requests the wallet address list for this fragment's conversation by passing conversationId to
 * WalletAddressListRequester, returning its ApiResult unchanged.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.entity.http.response.web3.UserWalletAddressListResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.WalletAddressListRequester

private suspend fun ConversationFragment.requestWalletAddressList(): ApiResult<UserWalletAddressListResponse> = WalletAddressListRequester(conversationId).request()
