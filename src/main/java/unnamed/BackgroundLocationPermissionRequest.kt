/*
 * Decides whether background location still needs asking for, and asks only when it is among the
 * builder's special permissions. The task finishes at once below API level 29, when the permission
 * is already held, or when no foreground location permission is held.
 */
package unnamed

import android.os.Build

class BackgroundLocationPermissionRequest(pb: PermissionRequestBuilder) : PermissionTask(pb) {
    override fun requestAgain(permissions: List<String>) {
        val pb = builder
        val fragment: com.permissionx.guolindev.request.a = pb.getRequestFragment()
        fragment.b = pb
        fragment.c = this
        fragment.e.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
    }

    override fun request() {
        val pb = builder
        if (pb.specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            if (Build.VERSION.SDK_INT < 29) {
                // Below API 29 there is no separate background permission, so it moves from
                // special to skipped before finishing.
                pb.specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                pb.skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                finish()
            } else if (ConfigHolder.hasPermission(pb.getActivity(), "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                finish()
            } else {
                val hasFine = ConfigHolder.hasPermission(pb.getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                val hasCoarse = ConfigHolder.hasPermission(pb.getActivity(), "android.permission.ACCESS_COARSE_LOCATION")
                // Background access is requested only when fine or coarse location is already
                // held; otherwise the task ends without a prompt.
                if (!(hasFine || hasCoarse)) {
                    finish()
                } else {
                    // requestAgain ignores its argument, so an empty list is enough.
                    requestAgain(emptyList())
                }
            }
        } else {
            finish()
        }
    }
}
