/*
 * Bundles a safe area's insets, mode and edges into one immutable value.
 */
package unnamed

import com.th3rdwave.safeareacontext.SafeAreaViewMode

data class SafeAreaViewLocalData(
    val insets: EdgeInsets,
    val mode: SafeAreaViewMode,
    val edges: ViewEdges
)
