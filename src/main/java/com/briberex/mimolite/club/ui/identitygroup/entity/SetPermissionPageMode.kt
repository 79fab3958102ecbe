/*
 * Selects which permission rows the role settings page builds from a RoleDetail, and travels
 * between screens as a Parcelable. Create and Edit both delegate to createItems, which lays out
 * four sections of editable rows; only Edit appends a delete button. AllMembers builds a shorter
 * list with a read-only name and two switches. Each variant defines its own CREATOR, so
 * writeParcelable and readParcelable on the base type restore the concrete variant, and the
 * singletons come back as the same object.
 */
package com.briberex.mimolite.club.ui.identitygroup.entity

import android.os.Parcel
import android.os.Parcelable

import com.briberex.mimolite.club.model.RoleDetail

import social.cyberflow.zapry.R

import unnamed.ResourceUtils.getString

// 查看或編輯身分組
sealed class SetPermissionPageMode : Parcelable {

    /**
     * Mode for a new role: it gets the same rows as Edit but no delete button, because it calls
     * createItems with showDelete false.
     */
    object Create : SetPermissionPageMode() {
        override fun getItems(detail: RoleDetail): List<IdGroupItem> {
            return createItems(detail, false)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The singleton has no state. It writes one int so that createFromParcel has a value to
         * read back and discard, keeping the written and read values in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Create> {
            // Returning the object itself rather than a new instance keeps identity, so checks
            // such as mode == Create or is Create still hold after unparcelling.
            override fun createFromParcel(parcel: Parcel): Create {
                parcel.readInt()
                return Create
            }

            override fun newArray(size: Int): Array<Create?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mode for an existing role. roleId is its only state and the only value written to the
     * parcel.
     */
    class Edit(val roleId: String): SetPermissionPageMode() {
        override fun getItems(detail: RoleDetail): List<IdGroupItem> {
            return createItems(detail, true)
        }

        override fun describeContents(): Int { return 0; }

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(roleId) }

        /**
         * A companion object named CREATOR becomes a static CREATOR field on Edit, which is where
         * Android looks it up when readParcelable restores this class.
         */
        companion object CREATOR : Parcelable.Creator<Edit> {
            override fun createFromParcel(parcel: Parcel): Edit { return Edit(parcel.readString()!!) }
            override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
        }
    }

    /**
     * Builds a shorter list than createItems: only the name, send-message and publish-post rows.
     * There are no colour, member-count, club or hub-management rows and no delete button.
     */
    object AllMembers : SetPermissionPageMode() {
        override fun getItems(detail: RoleDetail): List<IdGroupItem> {
            // Each section holds a single row, so every row uses background 3. The role name row
            // has canEdit false. The send-message switch takes its title from
            // session_page_send_msg rather than the tribe_manager_send_message string used in
            // createItems.
            return listOf(
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_basic_infro)),
                IdGroupItem.TextItem(
                    getString(R.string.tribe_manager_role_name),
                    detail.name(),
                    false,
                    PermissionOption.RoleNameOption,
                    3
                ),
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_message_permission)),
                IdGroupItem.SwitchItem(
                    getString(R.string.session_page_send_msg),
                    getString(R.string.tribe_manager_send_message_text),
                    detail.sendMessage(),
                    PermissionOption.SendMessageOption,
                    3
                ),
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_hub_permission)),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_manage_post),
                    getString(R.string.tribe_manager_manage_post_test),
                    detail.publishActivity(),
                    PermissionOption.PublishPostOption,
                    3
                )
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same single-int scheme as Create: the value is written only to be read and dropped in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AllMembers> {
            override fun createFromParcel(parcel: Parcel): AllMembers {
                parcel.readInt()
                return AllMembers
            }

            override fun newArray(size: Int): Array<AllMembers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds the rows for this mode from the role's current settings. Switch rows take their
     * checked state straight from the matching detail getter.
     */
    abstract fun getItems(detail: RoleDetail): List<IdGroupItem>

    private companion object {
        // Shared by Create and Edit. The base list has 15 rows: four section titles, the name,
        // colour and member-count rows, and eight switches. With showDelete true it becomes 16
        // rows. The member-count text is formatted from detail.memberCount() through the
        // tribe_members string, and both text rows have canEdit true in either mode.
        fun createItems(detail: RoleDetail, showDelete: Boolean): ArrayList<IdGroupItem> {
            // background follows each row's place in its section: first row 1, last row 2, middle
            // rows 0. For example, in the club section ManageClub is 1, ManageRoom and
            // ManageMember are 0, and ShareClub is 2. ColorItem has no background field, so the
            // basic-info section runs name 1, colour, member count 2.
            var list = arrayListOf<IdGroupItem>(
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_basic_infro)),
                IdGroupItem.TextItem(
                    getString(R.string.tribe_manager_role_name),
                    detail.name(),
                    true,
                    PermissionOption.RoleNameOption,
                    1
                ),
                IdGroupItem.ColorItem(
                    getString(R.string.tribe_manager_role_color),
                    detail.color(),
                    PermissionOption.ColorOption
                ),
                IdGroupItem.TextItem(
                    getString(R.string.tribe_manager_role_member),
                    getString(R.string.tribe_members, detail.memberCount()),
                    true,
                    PermissionOption.MemberCountOption,
                    2
                ),
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_club_permission)),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_club),
                    getString(R.string.tribe_manager_club_permission_text),
                    detail.manageTribe(),
                    PermissionOption.ManageClubOption,
                    1
                ),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_room_permission_buttum),
                    getString(R.string.tribe_manager_room_permission_text),
                    detail.manageRoom(),
                    PermissionOption.ManageRoomOption,
                    0
                ),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_member_permission),
                    getString(R.string.tribe_manager_member_permission_text),
                    detail.manageMember(),
                    PermissionOption.ManageMemberOption,
                    0
                ),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_share_club),
                    getString(R.string.tribe_manager_share_club_text),
                    detail.share(),
                    PermissionOption.ShareClubOption,
                    2
                ),
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_message_permission)),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_send_message),
                    getString(R.string.tribe_manager_send_message_text),
                    detail.sendMessage(),
                    PermissionOption.SendMessageOption,
                    1
                ),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_manage_message),
                    getString(R.string.tribe_manager_manage_message_text),
                    detail.manageMessage(),
                    PermissionOption.ManageMessageOption,
                    2
                ),
                IdGroupItem.GroupTitle(getString(R.string.tribe_manager_hub_permission)),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_manage_hub),
                    getString(R.string.tribe_manager_manage_hub_text),
                    detail.manageCommunity(),
                    PermissionOption.ManageHubOption,
                    1
                ),
                IdGroupItem.SwitchItem(
                    getString(R.string.tribe_manager_manage_post),
                    getString(R.string.tribe_manager_manage_post_test),
                    detail.publishActivity(),
                    PermissionOption.PublishPostOption,
                    2
                )
            )
            // Only Edit passes true, so the delete button appears only for a role that already has
            // a roleId, and it is always the last row.
            if (showDelete) {
                list.add(
                    IdGroupItem.ButtonItem(
                        getString(R.string.tribe_manager_delete_role),
                        PermissionOption.DeleteRoleOption
                    )
                )
            }
            return list
        }
    }
}
