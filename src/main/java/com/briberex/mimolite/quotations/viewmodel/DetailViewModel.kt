/*
 * Fetches one coin's detail data and publishes it through LiveData fields for observers. Each
 * request runs in viewModelScope inside requestCatching, which wraps the outcome in an ApiResult.
 * Most methods post only on Success and drop other results. loadHistory instead posts every
 * ApiResult, so failures reach observers too. loadCoin chains a second request that looks up
 * tokens by the first coin's symbol after that coin is posted.
 */
package com.briberex.mimolite.quotations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.model.History
import com.briberex.mimolite.quotations.model.PriceStats
import com.briberex.mimolite.quotations.model.SymbolToken
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.Logger2

class DetailViewModel : BaseViewModel() {


    /**
     * Set by loadCoin to the first element of the returned list.
     */
    val coin = MutableLiveData<Coin>()
    val symbolToken = MutableLiveData<SymbolToken>()
    /**
     * Holds the whole ApiResult rather than bare data, so observers must check for Success
     * themselves.
     */
    val history = MutableLiveData<ApiResult<History>>()
    val priceStats = MutableLiveData<PriceStats>()

    fun getCoinPriceStats(id: String) {
        Logger2.log("QuotationsViewModel", "getCoinPriceStats() called with: id = $id")
        viewModelScope.launch {
            val apiResult = requestCatching {
                ApiClient.api.getCoinPriceStats(id)
            }
            // A non-Success result is ignored, so priceStats keeps whatever value it had before.
            when (apiResult) {
                is ApiResult.Success -> priceStats.postValue(apiResult.data)
                else -> {
                }
            }
        }
    }

    fun loadCoin(id: String) {
        Logger2.log("QuotationsViewModel", "loadCoin() called with: id = $id")
        //Coroutine 初始化一个作用域 这个作用域与ViewModel的生命周期相绑定
        viewModelScope.launch {
            //requestCatching 辅助方法获取服务器的返回值 并组成一个 ApiResult
            val apiResult = requestCatching { ApiClient.loadCoin(id) }
            when (apiResult) {
                // Success 表示请求成功 并且有数据返回
                is ApiResult.Success -> {
                    val list = apiResult.data
                    // An empty Success list ends the coroutine here without posting; the token
                    // lookup below only runs after coin has
                    // been posted.
                    if (list.isEmpty()) return@launch
                    // postValue is used because this runs inside a coroutine; any coins after
                    // index 0 are discarded.
                    coin.postValue(list[0])


                    //显示 代币栏
                    val symbol = list[0].info?.symbol
                    Logger2.log("DetailViewModel", "loadToken() called with: symbol = $symbol")

                    // A null symbol, and an empty one on the next line, skip the token request and
                    // leave symbolToken unchanged.
                    symbol?.let {
                        if (symbol.isNotEmpty()) {
                            // The token request runs as its own coroutine, so its failure never
                            // undoes the coin already posted.
                            viewModelScope.launch {
                                val apiResultToken = requestCatching {
                                    Logger2.log("DetailViewModel", "loadToken: for api")
                                    ApiClient.api.getTokensBySymbol(symbol)
                                }
                                when (apiResultToken) {
                                    is ApiResult.Success -> {
                                        if (apiResultToken.data.isNotEmpty()) {
                                            // Only the first matching token is kept; an empty
                                            // result posts nothing.
                                            symbolToken.postValue(apiResultToken.data[0])
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }


    fun loadHistory(start: Long, end: Long, id: String, interval: String) {
        Logger2.log("DetailViewModel", "loadHistory() called with: id = $id, interval = $interval, start = $start, end = $end")
        viewModelScope.launch {
            val apiResult = requestCatching { ApiClient.api.getCoinQuotes(id, interval, start, end) }
            // Posted whatever the outcome, so an error replaces any previously shown history.
            history.postValue(apiResult)
        }
    }

    fun setFavorite(id: String, favorite: Boolean) {
        Logger2.log("QuotationsViewModel", "setFavorite() called with: id = $id, favorite = $favorite")
        // For example, favorite = true sends "add" and false sends "del".
        val action = if (favorite) {
            //收藏
            "add"
        } else {
            //取消收藏
            "del"
        }
        viewModelScope.launch {
            // The result is discarded, so a failed request updates no LiveData and reports nothing
            // to observers.
            requestCatching {
                ApiClient.api.setMyFavoriteCoin(id, action,"")
            }
        }
    }
}
