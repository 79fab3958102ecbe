/*
 * Reads screen metrics for the status and navigation bars. The navigation bar height comes from
 * the platform dimen resource, and getNavigationBarVisibleHeight returns that height only when it
 * judges the bar to be shown. On Android R and above it compares the bottom gesture inset with the
 * bottom navigation-bar inset. On older versions it compares the real display height with the
 * app's usable height. statusBarHeight reads system resources and needs no Context, while
 * getNavigationBarHeight uses the given context's resources.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import kotlin.math.abs

object DisplayUtil {

    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var density: Float = 0f
    var densityDpi: Int = 0
    var realScreenWidth: Int = 0
    var realScreenHeight: Int = 0
    var scaledDensity: Float = 0f

    //获取虚拟按键区域高度
    var navigationBarHeight: Int = 0

    @JvmStatic()
    fun getNavigationBarVisibleHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val isNavigationBarVisible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            // getInsetsIgnoringVisibility gives the gesture insets even while they are hidden,
            // unlike getInsets used for the navigation bar.
            val gestureInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemGestures())
            //获取底部虚拟导航栏的高度
            val navigationBarInsets = windowInsets.getInsets(WindowInsets.Type.navigationBars())

            Logger2.info("DisplayUtil", "isNavigationBarVisible: gestureInsets = $gestureInsets, navigationBarInsets = $navigationBarInsets")

            // Equal bottoms count as no visible bar, so e.g. 48 and 48 make the method return 0.
            if (gestureInsets.bottom == navigationBarInsets.bottom) {
                false
            } else {
                true
            }

        } else {
            val display = wm.defaultDisplay
            val appUsableSize = Point()
            val realScreenSize = Point()
            display.getSize(appUsableSize)
            display.getRealSize(realScreenSize)

            Logger2.info("DisplayUtil", "isNavigationBarVisible: appUsableSize = $appUsableSize, realScreenSize = $realScreenSize")
            // For example, real height 2400, usable height 2270 and bar height 130 give 130 >=
            // 130, so the bar counts as visible; abs allows either order.
            abs(realScreenSize.y - appUsableSize.y) >= getNavigationBarHeight(context)
        }
        return if (isNavigationBarVisible) {
            getNavigationBarHeight(context)
        } else {
            0
        }
    }

    /** Height of the status bar in pixels, 0 when the system has none. */
    val statusBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

    @JvmStatic
    @SuppressLint("InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val id: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else 0
    }
}
