/*
 * Runs ThrottledVibrateAndPlayTone for the app, with every call going through one shared Throttle
 * instance.
 */
package com.briberex.mimolite.common.util

import com.briberex.mimolite.common.app.BaseYXApp
import unnamed.Throttle

internal object VibrationUtil {
    private val throttle = Throttle()

    fun throttledVibrate(app: BaseYXApp) {
        throttle.throttle {
            ThrottledVibrateAndPlayTone(app)()
        }
    }
}
