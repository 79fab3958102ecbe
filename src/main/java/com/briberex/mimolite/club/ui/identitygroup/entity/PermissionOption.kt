/*
 * Lists the thirteen settings a role permission row can stand for, as singleton keys. Each is a
 * plain object, so two options are equal only when they are the same object. IdGroupItem relies on
 * this to match rows across list updates.
 */
package com.briberex.mimolite.club.ui.identitygroup.entity

sealed class PermissionOption {
    object RoleNameOption: PermissionOption()
    object ColorOption: PermissionOption()
    object MemberCountOption: PermissionOption()
    object ClubInfoOption: PermissionOption()
    object ManageClubOption: PermissionOption()
    object ManageRoomOption: PermissionOption()
    object ManageMemberOption: PermissionOption()
    object ShareClubOption: PermissionOption()
    object SendMessageOption: PermissionOption()
    object ManageMessageOption: PermissionOption()
    object ManageHubOption: PermissionOption()
    object PublishPostOption: PermissionOption()
    object DeleteRoleOption: PermissionOption()
}
