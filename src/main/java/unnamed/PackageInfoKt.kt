/*
 * Looks up a package's PackageInfo with no flags, using the PackageInfoFlags overload on Android
 * 13 (TIRAMISU) and later.
 */
package unnamed

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun getPackageInfo(manager: PackageManager, id: String): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        manager.getPackageInfo(id, PackageManager.PackageInfoFlags.of(0))
    } else {
        manager.getPackageInfo(id, 0)
    }
}
