/*
 * Holds one AppCompatActivity, exposed as a read-only activity property.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

class ActivityHolder(
	val activity: AppCompatActivity
)
