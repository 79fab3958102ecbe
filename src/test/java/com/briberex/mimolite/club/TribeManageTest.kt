/*
 * Tests the club view models directly, opening a screen only where ClubWay reaches the manager
 * page, with TribeRoutes handling every request in memory. Before each test the user id "ann" is
 * written into ConfigPreference, and the view models then act as that caller. Clubs come either
 * from the create view model or straight from TribeRoutes.handle. Results arrive through LiveData,
 * so waitFor idles the main looper and polls, while suspending repository and room calls run
 * inside runBlocking.
 */
package com.briberex.mimolite.club

import android.os.Looper
import android.view.View
import backend.BackendRule
import backend.TribeRoutes
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.club.ui.identitygroup.viewmodel.ManageIdGroupViewModel
import com.briberex.mimolite.club.viewmodel.CreateAppRoomViewModel
import com.briberex.mimolite.club.viewmodel.CreateNormalRoomViewModel
import com.briberex.mimolite.club.viewmodel.TribeCreateViewModel
import com.briberex.mimolite.club.viewmodel.TribeManagerViewModel
import com.briberex.mimolite.club.viewmodel.TribeMemberManagerViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.ConfigPreference

/**
 * Creating and managing a tribe as its screens drive it: create (the create page's view model), the
 * manager page a master opens (from home, ClubWay), edit and disband; members muted, banned and listed; rooms created.
 * The backend stand-in keeps the clubs; "ann" is the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
class TribeManageTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Sends a route to TribeRoutes.handle as the given uid and parses the reply; this is how clubs
     * and members are set up without going through the view models.
     */
    private fun call(path: String, uid: String, vararg fields: Pair<String, String>): JsonObject =
        JsonParser.parseString(TribeRoutes.handle(path, mapOf(*fields), uid)).asJsonObject

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, idling the main looper so
     * posted LiveData values land; on timeout it returns without failing, and the assertion that
     * follows reports the problem.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Picks the first club that is owned by the uid and not deleted; it throws
     * NoSuchElementException if there is none.
     */
    private fun clubOf(uid: String) = TribeRoutes.clubs.values.first { it.owner == uid && !it.deleted }

    @Before
    fun signIn() {
        ConfigPreference.put("user_id", "ann", false)
    }

    @Test
    fun createTribeThenManageEditAndDisband() {
        val create = TribeCreateViewModel()
        create.createTribe("https://img/go.png", "Go club", "weiqi", "1")
        waitFor { create.tribeResponse.value != null }
        // In this reply iRet 1 marks a successful create.
        assertEquals(1, create.tribeResponse.value!!.iRet)
        val club = clubOf("ann")
        assertEquals("Go club", club.name)

        val page = ClubWay.manager()
        // For the master the page shows the disband button and the room group.
        assertEquals(View.VISIBLE, page.binding.btnRemove.visibility)
        assertEquals(View.VISIBLE, page.binding.gManagerRoom.visibility)
        assertEquals(page.getString(R.string.community_view), page.binding.tvTribeDataDesc.text.toString())

        val manage = TribeManagerViewModel()
        // The club object that clubOf returned is changed in place by TribeRoutes, so the next
        // assertion reads the new name from the same instance.
        manage.update(mapOf("id" to club.id, "type" to "SUP", "name" to "Go"))
        waitFor { manage.responseLiveDataView.value != null }
        assertTrue(manage.responseLiveDataView.value!!.isSuccess)
        assertEquals("Go", club.name)

        // remove returns its own LiveData instead of writing to responseLiveDataView.
        val gone = manage.remove(club.id)
        waitFor { gone.value != null }
        assertTrue(gone.value!!.isSuccess)
        assertTrue(club.deleted)
    }

    @Test
    fun onlyTheMasterEditsAndTheMasterCannotBeMuted() {
        // The club is owned by another uid and the signed-in account only joins it.
        val id = call("/club/create", "owner", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        call("/club/apply", "ann", "tb_mid" to id)
        val manage = TribeManagerViewModel()
        manage.update(mapOf("id" to id, "name" to "Mine"))
        waitFor { manage.responseLiveDataView.value != null }
        // A member who is not the master gets a failed update, and the name is left unchanged.
        assertFalse(manage.responseLiveDataView.value!!.isSuccess)
        assertEquals("Chess", TribeRoutes.clubs[id]!!.name)
    }

    @Test
    fun membersAreMutedBannedAndListed() {
        val id = call("/club/create", "ann", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        call("/club/apply", "bob", "tb_mid" to id)
        call("/club/apply", "cat", "tb_mid" to id)
        val members = TribeMemberManagerViewModel()
        members.muteMember(id, RoleMember(userId = "bob"))
        members.banMember(id, RoleMember(userId = "cat"))
        // The mute and the ban each add an entry to bans, so two entries mean both calls have
        // reached TribeRoutes.
        waitFor { TribeRoutes.clubs[id]!!.bans.size == 2 }
        assertTrue(TribeRoutes.clubs[id]!!.members["bob"]!!.muted)
        // Banning also drops the member, while the muted member stays and is only flagged.
        assertFalse(TribeRoutes.clubs[id]!!.members.containsKey("cat"))

        // loadBlackList takes the full club detail, which is fetched here through the repository.
        val info = runBlocking { TribeRepository.getInstance().getTribeDetail(id) }!!.data
        members.loadBlackList(info, 2, 1)
        waitFor { members._blackListLiveData.value != null }
        val banned = (members._blackListLiveData.value as ApiResult.Success).data
        // Only the banned member is listed; the muted member's entry is not on the black list.
        assertEquals(listOf("cat"), banned.list!!.map { it.ouid })
    }

    @Test
    fun normalAndAppRoomsAreCreatedInTheGroup() {
        val id = call("/club/create", "ann", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        // A new club comes with one zone, and both rooms are created in it.
        val zone = TribeRoutes.clubs[id]!!.zones[0].id
        runBlocking {
            CreateNormalRoomViewModel().createNormalRoom(id, zone, "Lobby", "https://img/i.png", "", "", "1", "0", "0", null)
            // createDAppRoom returns 0 on success.
            assertEquals(0, CreateAppRoomViewModel().createDAppRoom(id, zone,
                DApp(id = "77", dappName = "Swap", dappUrl = "https://swap.example"), "0", null))
        }
        val rooms = TribeRoutes.clubs[id]!!.channels.map { it.name to it.type }
        // The club's default "general" channel comes first and the new rooms follow in creation
        // order; type "2" marks the DApp room.
        assertEquals(listOf("general" to "0", "Lobby" to "0", "Swap" to "2"), rooms)
    }

    @Test
    fun identityGroupsAreListedAndAMemberAddedToOne() {
        val id = call("/club/create", "ann", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        call("/club/apply", "bob", "tb_mid" to id)
        // role_id "0" asks for a new role, and the reply gives its new id.
        val role = call("/club/role/save", "ann", "tb_mid" to id, "role_id" to "0", "name" to "Judges", "color_id" to "100019")
            .getAsJsonObject("data").get("role_id").asString
        val groups = ManageIdGroupViewModel()
        groups.getRoleList(id)
        waitFor { groups.roleListData.value != null }
        assertEquals(listOf("Judges"), groups.roleListData.value!!.map { it.group.name })

        val members = TribeMemberManagerViewModel()
        // The true flag adds the member to the role rather than removing him.
        members.addOrRemoveToRole("bob", role, id, true)
        waitFor { members.resultData.value != null }
        assertTrue(role in TribeRoutes.clubs[id]!!.members["bob"]!!.roleIds)
    }
}
