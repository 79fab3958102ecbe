/*
 * Checks the builder's normal permissions. Those already held go into grantedPermissions. If any
 * are missing, the whole normal set is requested with this task as callback; otherwise the task
 * finishes.
 */
package unnamed

class PermissionCheckRequest(pb: PermissionRequestBuilder) : PermissionTask(pb) {
    override fun requestAgain(permissions: List<String>) {
        val pb = builder
        // The copy keeps the builder's set unchanged, and an empty union finishes the task.
        val hashSet: MutableSet<String> = HashSet(pb.grantedPermissions)
        hashSet.addAll(permissions)
        if (!hashSet.isEmpty()) {
            pb.requestNow(hashSet, this)
        } else {
            finish()
        }
    }

    override fun request() {
        val arrayList = ArrayList<String>()
        val pb = builder
        val it = pb.normalPermissions.iterator()
        while (it.hasNext()) {
            val permission = it.next()
            if (ConfigHolder.hasPermission(pb.getActivity(), permission)) {
                pb.grantedPermissions.add(permission)
            } else {
                arrayList.add(permission)
            }
        }
        if (arrayList.isEmpty()) {
            finish()
        } else {
            // For example, with CAMERA held and RECORD_AUDIO missing, both are still passed.
            pb.requestNow(pb.normalPermissions, this)
        }
    }
}
