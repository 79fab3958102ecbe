/*
 * Checks the rights mask the app derives from a club's info, using the in-memory club routes with
 * no UI. Each request's JSON reply is parsed, and the getClubInfo data is mapped by Gson to
 * TribeInfo. TribeAccessHelper.toAccess turns that into an Int, which the tests probe one bit at a
 * time with TribeAccessMask.hasAccess. Each test starts from a reset backend in which "owner" has
 * created a club and "ann" has applied to it.
 */
package com.briberex.mimolite.club

import backend.TribeRoutes
import com.briberex.mimolite.common.entity.TribeAccessMask
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.TribeAccessHelper

/**
 * The club rights the app derives from a club's info as the server sends it (what gates posting,
 * managing rooms, inviting): the master holds every right, a member the default rights plus those of
 * their identity groups, someone outside the club none.
 */
class TribeAccessTest {

    private lateinit var clubId: String

    /**
     * Sends the field pairs and uid to TribeRoutes.handle and parses the reply string into a JSON
     * object; callers read its "data" member.
     */
    private fun call(path: String, uid: String, vararg fields: Pair<String, String>) =
        JsonParser.parseString(TribeRoutes.handle(path, mapOf(*fields), uid)).asJsonObject

    /**
     * The club info is fetched as uid sees it, so the mask follows that user's membership and
     * identity groups.
     */
    private fun accessOf(uid: String): Int {
        val data = call("/club/getClubInfo", uid, "tb_mid" to clubId).get("data")
        return TribeAccessHelper.toAccess(Gson().fromJson(data, TribeInfo::class.java))
    }

    @Before
    fun club() {
        // Clears the routes' clubs and memberships so nothing from an earlier test leaks into this
        // club.
        TribeRoutes.reset()
        clubId = call("/club/create", "owner", "name" to "Chess", "type" to "1")
            .getAsJsonObject("data").get("id").asString
        // Ann applies with empty content and share code, and the tests treat her as a member from
        // here on with no approval step.
        call("/club/apply", "ann", "tb_mid" to clubId, "content" to "", "share_code" to "")
    }

    @Test
    fun masterHoldsEveryRightMemberTheDefaultOnes() {
        val master = accessOf("owner")
        assertTrue(TribeAccessMask.hasAccess(master, TribeAccessMask.MANAGE_TRIBE))
        assertTrue(TribeAccessMask.hasAccess(master, TribeAccessMask.MANAGE_CHANNEL))

        val member = accessOf("ann")
        assertTrue(TribeAccessMask.hasAccess(member, TribeAccessMask.PUBLISH_ACTIVITY))
        assertTrue(TribeAccessMask.hasAccess(member, TribeAccessMask.SEND_MESSAGE))
        assertFalse(TribeAccessMask.hasAccess(member, TribeAccessMask.MANAGE_TRIBE))
        assertFalse(TribeAccessMask.hasAccess(member, TribeAccessMask.MANAGE_MEMBER))
    }

    @Test
    fun identityGroupAddsItsRightsAndOnlyForItsMembers() {
        // The group is saved with role_id "0" and only m_channel set; the role_id the reply
        // returns is the one the member call below adds ann to.
        val roleId = call("/club/role/save", "owner", "tb_mid" to clubId, "name" to "Mods", "role_id" to "0", "m_channel" to "1")
            .getAsJsonObject("data").get("role_id").asString
        // The group exists but ann is not in it yet, so its right does not reach her.
        assertFalse(TribeAccessMask.hasAccess(accessOf("ann"), TribeAccessMask.MANAGE_CHANNEL))

        call("/club/role/member", "owner", "tb_mid" to clubId, "imid" to "ann", "role" to roleId, "act_type" to "ADD")
        assertTrue(TribeAccessMask.hasAccess(accessOf("ann"), TribeAccessMask.MANAGE_CHANNEL))
        // Joining the group adds channel management only; tribe management stays with the master.
        assertFalse(TribeAccessMask.hasAccess(accessOf("ann"), TribeAccessMask.MANAGE_TRIBE))
    }

    @Test
    fun strangerAndUnknownClubHaveNoRights() {
        val stranger = call("/club/getClubInfo", "bob", "tb_mid" to clubId).get("data")
        val info = Gson().fromJson(stranger, TribeInfo::class.java)
        assertEquals(0, info.in_club)
        assertEquals(0, TribeAccessHelper.toAccess(info))
        // A missing info also maps to 0.
        assertEquals(0, TribeAccessHelper.toAccess(null))
    }
}
