/*
 * Bundles the app's package name, version strings and device manufacturer into one value.
 */
package unnamed

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
)
