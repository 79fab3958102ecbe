/*
 * Fetches the system vibrator service from any Context, cast to Vibrator.
 */
package unnamed

import android.content.Context
import android.os.Vibrator

fun Context.getVibrator(): Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
