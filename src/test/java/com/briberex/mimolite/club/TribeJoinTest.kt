package com.briberex.mimolite.club

import android.os.Looper
import backend.BackendRule
import backend.TribeRoutes
import com.briberex.mimolite.club.model.ShareCodeInfo
import com.briberex.mimolite.club.viewmodel.TribeInfoViewModel
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigPreference

/**
 * Tribe info and join as the info page drives it: the share code it was opened with is checked (a Fast
 * code that has not expired joins at once), then the join request goes out; the backend records it.
 */
@RunWith(RobolectricTestRunner::class)
class TribeJoinTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var clubId: String

    private fun call(path: String, uid: String, vararg fields: Pair<String, String>) =
        JsonParser.parseString(TribeRoutes.handle(path, mapOf(*fields), uid)).asJsonObject

    private fun inClub(uid: String) =
        call("/club/getClubInfo", uid, "tb_mid" to clubId).getAsJsonObject("data").get("in_club").asInt

    /** Runs the main looper until [done] holds (the app's calls answer on OkHttp threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun verifiedClub() {
        clubId = call("/club/create", "owner", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        call("/club/update", "owner", "tb_mid" to clubId, "is_verify" to "1")
        ConfigPreference.put("user_id", "ann", false)
    }

    @Test
    fun fastShareCodeIsValidAndJoinsAtOnce() {
        val code = call("/club/share", "owner", "type" to "2", "ouid" to "owner", "tb_mid" to clubId,
            "qrcode_type" to "1", "is_fresh" to "1").getAsJsonObject("data").get("code").asString

        val checked = TribeViewModel().checkShareCode(code)
        waitFor { checked.value != null }
        val info = (checked.value as ApiResult.Success<ShareCodeInfo>).data
        assertEquals(1, info.qrcodeType)
        assertTrue(System.currentTimeMillis() / 1000 < (info.expireTime ?: 0))

        val join = TribeInfoViewModel()
        join.applyForJoinTribe(clubId, "", code)
        waitFor { join._applyJoin.value != null }
        assertEquals(true, join._applyJoin.value!!.isPass)
        assertEquals(1, inClub("ann"))
    }

    @Test
    fun withoutACodeAVerifiedClubOnlyTakesTheRequest() {
        val checked = TribeViewModel().checkShareCode("000000")
        waitFor { checked.value != null }
        assertFalse(checked.value!!.isSuccess)

        val join = TribeInfoViewModel()
        join.applyForJoinTribe(clubId, "let me in", "")
        waitFor { join._applyJoin.value != null }
        assertFalse(join._applyJoin.value!!.isPass == true)
        assertEquals(0, inClub("ann"))
    }
}
