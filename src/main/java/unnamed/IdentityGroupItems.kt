/*
 * Registers five delegates when the adapter is built. chosen goes to three of them, check goes to
 * the option delegate, and the static delegate takes neither.
 */
package unnamed

import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem
import com.briberex.mimolite.club.ui.identitygroup.entity.PermissionOption

class IdentityGroupItems(
    chosen: (IdGroupItem) -> Unit,
    check: (PermissionOption, Boolean) -> Unit,
) : DelegateAdapter() {
    init {
        register(IdentityGroupPermissionDelegate(chosen))
        register(IdGroupPermissionBinder(chosen))
        register(IdentityGroupStaticDelegate())
        register(PermissionOptionDelegate(check))
        register(PermissionButtonDelegate(chosen))
    }
}
