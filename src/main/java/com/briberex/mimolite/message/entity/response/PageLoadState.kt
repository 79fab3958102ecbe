/*
 * Eight load outcomes: four plain ones and four Page-prefixed ones with matching suffixes.
 */
package com.briberex.mimolite.message.entity.response

enum class PageLoadState {
    SuccessHasMore,
    SuccessNoMore,
    CodeError,
    NetworkFail,
    PageSuccessHasMore,
    PageSuccessNoMore,
    PageCodeError,
    PageNetworkFail
}
