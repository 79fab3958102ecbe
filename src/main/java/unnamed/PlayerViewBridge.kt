/*
 * Gives player code view lookup by id, input and reset actions, and setup calls. setupPlayer takes
 * the screen size, the speed list with its selection and feature flags. updateSpeeds later swaps
 * in a new speed list.
 */
package unnamed

import android.view.View
import androidx.annotation.IdRes

interface PlayerViewBridge {

    val inputActionImpl: EditorController


    val resetActionImpl: ResetAction

    fun findViewByIdRes(@IdRes viewId: Int): View

    fun setupPlayer(
        screenWidth: Int,
        screenHeight: Int,
        defaultIndex: Int,
        initialRate: Int,
        speeds: ArrayList<String>,
        selectedIndex: Int,
        isVideo: Boolean,
        isEditEnable: Boolean,
        enablePinch: Boolean
    )

    fun updateSpeeds(speeds: ArrayList<String>, defaultIndex: Int, rate: Float)

    fun setMode(mode: Int)
}
