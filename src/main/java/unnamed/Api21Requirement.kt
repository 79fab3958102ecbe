/*
 * Empty marker class whose annotation limits its use to Lollipop (API 21) and newer.
 */
package unnamed

import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(value = Build.VERSION_CODES.LOLLIPOP, api = Build.VERSION_CODES.LOLLIPOP)
class Api21Requirement
