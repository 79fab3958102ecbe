package com.briberex.mimolite.club

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.laidOut
import backend.AccountRoutes
import backend.signIn
import backend.TribeRoutes
import backend.waitUntil
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.club.ui.TribeMemberActivity
import com.briberex.mimolite.club.ui.identitygroup.IdGroupMemberActivity
import com.briberex.mimolite.club.ui.identitygroup.ManageIdentityGroupActivity
import com.briberex.mimolite.club.ui.identitygroup.SetIdGroupPermissionActivity
import com.briberex.mimolite.club.ui.identitygroup.widget.IdGroupColorSelectDialog
import com.briberex.mimolite.club.widget.TribeMasterDialog
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import java.time.Duration

/**
 * Identity groups as the club's master ("ann") manages them, reached as the app reaches them (home ->
 * tribe tab -> club page -> club panel -> club manager -> identity groups): create a group with one
 * more permission, then open its member page and add a member to the group from the club's member list.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityGroupTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var clubId: String

    private fun call(path: String, uid: String, vararg fields: Pair<String, String>) =
        JsonParser.parseString(TribeRoutes.handle(path, mapOf(*fields), uid)).asJsonObject

    @Before
    fun clubWithAMember() {
        val ann = signIn(AccountRoutes.addAccount("ann-1", "pw", nick = "ann"), "s-ann").userId
        clubId = call("/club/create", ann, "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        call("/club/apply", "bob", "tb_mid" to clubId)
    }

    /** The row of [list] whose [id] view shows [text], scrolling down to it. */
    private fun row(list: RecyclerView, id: Int, text: String): View {
        fun find() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        waitUntil("row $text") { find() != null || false.also { if (list.adapter!!.itemCount > list.childCount) list.scrollBy(0, 100) } }
        return find()!!
    }

    /** The identity groups page's create row -> a new group's permission page. */
    private fun createPage(groups: ActivityController<ManageIdentityGroupActivity>): SetIdGroupPermissionActivity {
        groups.get().findViewById<View>(R.id.cl_create_identity_group).performClick()
        return Robolectric.buildActivity(SetIdGroupPermissionActivity::class.java,
            shadowOf(groups.get()).nextStartedActivity).setup().get()
    }

    /** The club manager -> identity groups. */
    private fun groupsPage(): ActivityController<ManageIdentityGroupActivity> {
        val manager = ClubWay.manager()
        manager.findViewById<View>(R.id.tv_manager_identity).performClick()
        return Robolectric.buildActivity(ManageIdentityGroupActivity::class.java, shadowOf(manager).nextStartedActivityForResult.intent).setup()
    }

    @Test
    fun createAGroupWithAPermissionThenOpenItsMembers() {
        val groups = groupsPage()
        val create = createPage(groups)
        val options = create.findViewById<RecyclerView>(R.id.rv_list)
        row(options, R.id.tv_title, create.getString(R.string.tribe_manager_member_permission))
            .findViewById<View>(R.id.sw_checked).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("group saved") { create.isFinishing }
        val role = TribeRoutes.clubs[clubId]!!.roles.single()
        assertEquals(create.getString(R.string.tribe_identity_new_group), role.name)
        assertEquals(1, role.rights["m_members"])

        // Back on the manage page the list is fetched again and shows the new group.
        groups.pause().resume()
        row(groups.get().findViewById(R.id.rv_groups), R.id.tv_text, role.name).performClick()
        val edit = Robolectric.buildActivity(SetIdGroupPermissionActivity::class.java,
            shadowOf(groups.get()).nextStartedActivity).setup().get()
        row(edit.findViewById(R.id.rv_list), R.id.tv_title, edit.getString(R.string.tribe_manager_role_member)).performClick()
        val members = Robolectric.buildActivity(IdGroupMemberActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        members.findViewById<View>(R.id.tv_add).performClick()
        // "Add" opens the club's member list in its add-to-this-group mode.
        val adding = shadowOf(members).nextStartedActivity
        assertEquals(TribeMemberActivity::class.java.name, adding.component!!.className)
        assertEquals(TribeMemberActivity.Type.RoleAddMember(role.id), adding.getParcelableExtra("extra_type", TribeMemberActivity.Type::class.java))
        // There: the club's members (the all-members page and the group's page); add bob to the group.
        val add = Robolectric.buildActivity(TribeMemberActivity::class.java, adding).setup().get()
        waitUntil("pages") { add.supportFragmentManager.fragments.size == 2 }
        val all = add.supportFragmentManager.findFragmentByTag("f0")!!.requireView() as RecyclerView
        row(all, R.id.tv_name, "bob").findViewById<View>(R.id.btn_add_role_member).performClick()
        waitUntil("bob in the group") { role.id in TribeRoutes.clubs[clubId]!!.members["bob"]!!.roleIds }
        // The role list comes again (the pager's second notifyDataSetChanged) and the page reloads: bob, now in
        // the group, is no longer offered; the master still is.
        fun names() = (0 until all.childCount).map { all.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
        waitUntil("bob no longer offered") { "bob" !in names() && names().size == 1 && names()[0] != null }
    }
    /** A group's edit page counts the members who hold it ("/club/role/detail" gave no num: always "0 members"). */
    @Test
    fun aGroupsPageCountsItsMembers() {
        val ann = TribeRoutes.clubs[clubId]!!.owner
        val roleId = call("/club/role/save", ann, "tb_mid" to clubId, "role_id" to "0", "name" to "Mods")
            .getAsJsonObject("data").get("role_id").asString
        call("/club/role/member", ann, "tb_mid" to clubId, "imid" to "bob", "role" to roleId, "act_type" to "ADD")
        val groups = groupsPage()
        row(groups.get().findViewById(R.id.rv_groups), R.id.tv_text, "Mods").performClick()
        val edit = Robolectric.buildActivity(SetIdGroupPermissionActivity::class.java,
            shadowOf(groups.get()).nextStartedActivity).setup().get()
        val members = row(edit.findViewById(R.id.rv_list), R.id.tv_title, edit.getString(R.string.tribe_manager_role_member))
        assertEquals(edit.getString(R.string.tribe_members, "1"), members.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /** The all-members page turns off sending messages for everyone ("/club/role/save" took its id "0" for a new group: "name is empty"). */
    @Test
    fun allMembersLoseSendingMessages() {
        val groups = groupsPage()
        groups.get().findViewById<View>(R.id.cl_all_members_permission).performClick()
        val all = Robolectric.buildActivity(SetIdGroupPermissionActivity::class.java,
            shadowOf(groups.get()).nextStartedActivity).setup().get()
        row(all.findViewById(R.id.rv_list), R.id.tv_title, all.getString(R.string.session_page_send_msg))
            .findViewById<View>(R.id.sw_checked).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        all.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("saved") { all.isFinishing }
        assertEquals(0, TribeRoutes.clubs[clubId]!!.defaultRights["s_message"])
        assertEquals(true, TribeRoutes.clubs[clubId]!!.roles.isEmpty())
    }

    /** A new group's Colour row opens the colour dialog (it crashed: its swatch binder took the list's default item type) and the picked colour is saved with the group. */
    @Test
    fun aNewGroupTakesAColourPickedInTheColourDialog() {
        val groups = groupsPage()
        val create = createPage(groups)
        row(create.findViewById(R.id.rv_list), R.id.tv_title, create.getString(R.string.tribe_manager_role_color)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = create.supportFragmentManager.fragments.filterIsInstance<IdGroupColorSelectDialog>().single()
        val swatches = dialog.requireView().findViewById<RecyclerView>(R.id.rv_list).laidOut()
        waitUntil("the colours") { swatches.laidOut().childCount > 2 }
        swatches.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("group saved") { create.isFinishing }
        assertEquals("100020", TribeRoutes.clubs[clubId]!!.roles.single().colorId)
    }
}
