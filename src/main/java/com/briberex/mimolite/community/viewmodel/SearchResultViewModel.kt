/*
 * Runs a search request in the ViewModel scope and turns a successful response into one flat list
 * of adapter items, which it publishes through searchResults. The market, club, dApp and story
 * lists from the response are each mapped to their own item class and appended in that fixed order
 * by appendSection. When type is 0, appendSection adds a header, at most three items and a
 * view-more entry; for any other type it adds every item. Failures are only logged, so
 * searchResults keeps its previous value.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.MediaBean
import com.briberex.mimolite.common.entity.http.response.community.SphereSearchResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.model.CoinInfo
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseResultItem
import unnamed.HeaderItem
import unnamed.ImageItem
import unnamed.Logger2
import unnamed.ShowMoreItem
import unnamed.SearchResultTopic
import unnamed.SphereSearchRequester
import unnamed.TextItem
import unnamed.VideoItem

/**
 * Holds no state besides searchResults, so each search call is independent of earlier ones.
 */
class SearchResultViewModel : BaseViewModel() {
    /**
     * Assigned only on success and replaced whole each time; setting value directly is fine
     * because viewModelScope runs on the main dispatcher.
     */
    val searchResults = MutableLiveData<List<BaseResultItem>>()

    /**
     * 执行全域搜索
     */
    fun search(type: Int, keyword: String) {
        viewModelScope.launch {
            val requester = SphereSearchRequester(type, keyword)
            // request() suspends, and several search calls can run at once, so whichever
            // successful call finishes last sets searchResults.
            val apiResult = requester.request()
            Logger2.d("SquareSearchResultViewModel", "搜索类型：$type")
            when (apiResult) {
                is ApiResult.Success -> {
                    // A null data body skips every section and publishes an empty list.
                    val data = apiResult.data.data
                    Logger2.d("SquareSearchResultViewModel", "搜索结果：$data")
                    // Market rows keep the raw name and symbol but pass copies with the em tags
                    // removed into CoinInfo, e.g. "<em>BTC</em>" becomes "BTC"; the 24h volume
                    // goes through BigDecimal.toPlainString so it is never written in exponent
                    // form. Market and club rows compute dividerPosition from the full list size,
                    // not from the rows shown: 5 entries give 3, 2 entries give 2.
                    val result = arrayListOf<BaseResultItem>()

                    // 处理行情
                    data?.market?.takeIf { it.isNotEmpty() }?.let { market ->
                        appendSection<SphereSearchResponse.MarketItem>(
                            type = type,
                            sectionResultItems = result,
                            sectionList = market,
                            title = getString2(R.string.quotation_title),
                            type2Flag = 1,
                            mapToResultItem = {
                                TextItem(
                                    name = it.name,
                                    icon = it.logo,
                                    volume = it.volume24h.toBigDecimal().toPlainString(),
                                    price = it.price,
                                    changeRate = it.percentChange24h.toString(),
                                    coin = Coin(
                                        coinData = null,
                                        coinInfo = CoinInfo(
                                            category = null, dateAdded = null, dateLaunched = null,
                                            id = it.id.toString(),
                                            logo = it.logo, name = it.name?.removeEmTags(), platform = null, slug = null,
                                            symbol = it.symbol.orEmpty().removeEmTags()
                                        )
                                    ),
                                    symbol = it.symbol,
                                    dividerPosition = if (market.size > 4) 3 else market.size,
                                )
                            }
                        )
                    }

                    // 处理俱乐部
                    data?.club?.takeIf { it.isNotEmpty() }?.let { club ->
                        appendSection<SphereSearchResponse.ClubItem>(
                            type = type,
                            sectionResultItems = result,
                            sectionList = club,
                            title = getString2(R.string.tab_club),
                            type2Flag = 3,
                            mapToResultItem = {
                                VideoItem(
                                    name = it.name,
                                    icon = it.avatar,
                                    intro = it.desc,
                                    memberCount = it.number,
                                    tbMid = it.tbMid,
                                    dividerPosition = if (club.size > 4) 3 else club.size,
                                )
                            }
                        )
                    }

                    // 处理dApps
                    data?.dapp?.takeIf { it.isNotEmpty() }?.let { dapps ->
                        appendSection<SphereSearchResponse.DappItem>(
                            type = type,
                            sectionResultItems = result,
                            sectionList = dapps,
                            title = getString2(R.string.community_dApps),
                            type2Flag = 4,
                            mapToResultItem = { dapp ->
                                ImageItem(
                                    name = dapp.name,
                                    icon = dapp.logo,
                                    url = dapp.url,
                                    tips = dapp.desc,
                                    dappId = dapp.dappId.toString()
                                )
                            }
                        )
                    }

                    // 处理话题
                    data?.dynamic?.takeIf { it.isNotEmpty() }?.let { topics ->
                        appendSection<SphereSearchResponse.DynamicItem>(
                            type = type,
                            sectionResultItems = result,
                            sectionList = topics,
                            title = getString2(R.string.community_stories),
                            type2Flag = 5,
                            mapToResultItem = { topic ->
                                SearchResultTopic(
                                    dUid = topic.duid,
                                    avatar = topic.avatar,
                                    nick = topic.nick,
                                    did = topic.did,
                                    title = topic.title,
                                    content = topic.content,
                                    cTime = topic.ctime,
                                    media = topic.media?.map {
                                        // Null url, thumb and type become empty strings, while
                                        // aspectRatio is passed through; a null media list stays
                                        // null.
                                        MediaBean(
                                            url = it.url ?: "",
                                            thumb = it.thumb ?: "",
                                            aspectRatio = it.aspectRatio,
                                            type = it.type ?: ""
                                        )
                                    }
                                )
                            }
                        )
                    }

                    Logger2.d("SquareSearchResultViewModel", "返回给allSearchResultAdapter数据：$result")

                    // Published even when empty, so a response with no sections clears the list.
                    searchResults.value = result
                }

                is ApiResult.Failure2 -> {
                    // Failure2 carries its own message while Failure wraps an exception; any other
                    // result is ignored without logging.
                    Logger2.e("SquareSearchResultViewModel", "广域搜索失败：${apiResult.message}")
                }

                is ApiResult.Failure -> {
                    Logger2.e("SquareSearchResultViewModel", "广域搜索失败：${apiResult.exception.message}")
                }

                else -> {}
            }
        }
    }

    // Strips the <em> highlight tags, keeping their inner text
    private fun String.removeEmTags(): String = Regex("<em>(.*?)</em>").replace(this, "\$1")

    // 通用分组方法
    private fun <T> appendSection(
        type: Int,
        sectionResultItems: ArrayList<BaseResultItem>,
        sectionList: List<T>,
        title: String,
        type2Flag: Int,
        mapToResultItem: (T) -> BaseResultItem,
    ) {
        // Type 0 gives a grouped preview; any other type lists the whole section with no header or
        // view-more row.
        if (type == 0) {
            sectionResultItems.add(HeaderItem(title))
            // Same as min(size, 3): 5 entries give 3, 2 entries give 2.
            val size = if (sectionList.size >= 4) 3 else sectionList.size
            for (i in 0 until size) {
                // mapToResultItem is called only for the rows shown, so entries cut from a preview
                // are never mapped.
                sectionResultItems.add(mapToResultItem(sectionList[i]))
            }
            // Added only when entries were cut, that is with 4 or more; a 3-entry section gets its
            // header and 3 rows only.
            if (sectionList.size > 3) {
                // type2Flag differs per section (market 1, club 3, dApps 4, stories 5), so each
                // view-more row carries which section it came from.
                sectionResultItems.add(
                    ShowMoreItem(
                        text = getString2(R.string.page_search_view_more),
                        type = type2Flag
                    )
                )
            }
        } else {
            // Keeps the response order; an empty list would add nothing, though the callers
            // already skip empty sections.
            for (item in sectionList) {
                sectionResultItems.add(mapToResultItem(item))
            }
        }
    }
}
