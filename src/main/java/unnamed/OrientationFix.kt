package unnamed

import android.app.Activity

/** Holds the activity whose fixed orientation is worked around on Android 8.0 (translucent windows). */
class OrientationFix(val activity: Activity)
