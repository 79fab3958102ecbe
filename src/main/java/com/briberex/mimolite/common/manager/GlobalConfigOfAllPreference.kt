package com.briberex.mimolite.common.manager

import com.briberex.mimolite.common.entity.http.response.discover.ClubTag
import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.common.util.GsonUtils

/** Settings shared by every account on this device (not cleared at logout): cached club tags, UI positions. */
object GlobalConfigOfAllPreference : BasePreference() {
    override fun getPrefName(): String = "global_config_of_all"

    private const val KEY_CLUB_TAGS = "club_tags"

    /** The hot club tags last fetched, kept as JSON; empty when none were stored. */
    var clubTags: List<ClubTag>
        get() = GsonUtils.fromJsonList(ClubTag::class.java, getString3(KEY_CLUB_TAGS))
        set(value) = put(KEY_CLUB_TAGS, GsonUtils.toJson(value), applyAsync)
}
