/*
 * Immutable snapshot of a window, its orientation, and its measured status bar, navigation bar,
 * toolbar and screen heights.
 */
package unnamed

import android.view.Window

data class DeviceInfo(
    val window: Window,
    val isPortrait: Boolean,
    val statusBarH: Int,
    val navigationBarH: Int,
    val toolbarH: Int,
    val screenH: Int,
    val screenWithoutSystemUiH: Int,
    val screenWithoutNavigationH: Int
)
