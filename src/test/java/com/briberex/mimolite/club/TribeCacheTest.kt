package com.briberex.mimolite.club

import org.robolectric.RuntimeEnvironment
import backend.TribeRoutes
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TribeCache

/**
 * The club cache the club screens draw from before the server answers: a saved club is read back
 * from disk by a fresh cache (a new process), and clearing the cache (logout) forgets it on disk too.
 */
@RunWith(RobolectricTestRunner::class)
class TribeCacheTest {

    private fun club(): TribeInfo {
        TribeRoutes.reset()
        val id = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess"), "owner"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        val data = JsonParser.parseString(TribeRoutes.handle("/club/getClubInfo", mapOf("tb_mid" to id), "owner"))
            .asJsonObject.get("data")
        return Gson().fromJson(data, TribeInfo::class.java)
    }

    @Test
    fun savedClubOutlivesTheProcessUntilCleared() {
        val context = RuntimeEnvironment.getApplication()
        TribeCache.instance = null // (a cache an earlier test made holds that test's app and cache folder)
        val info = club()
        TribeCache.getInstance(context).saveInfo(info, info.id)

        TribeCache.instance = null
        val reread = TribeCache.getInstance(context).loadInfo(info.id)
        assertEquals("Chess", reread?.name)
        assertEquals(info.zones?.size, reread?.zones?.size)

        TribeCache.getInstance(context).evictAll()
        TribeCache.instance = null
        assertNull(TribeCache.getInstance(context).loadInfo(info.id))
    }
}
