package com.briberex.mimolite.community.viewmodel

/**
 * Adds a search keyword and a filter flag to the community topic-list state.
 */
class TopicSearchViewModel : CommunityViewModel() {
    var keyword: String? = null
    var filtered = false
}
