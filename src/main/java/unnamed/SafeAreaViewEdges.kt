/*
 * Value type with one SafeAreaViewEdgeModes for each edge, with data-class equality and copy.
 */
package unnamed

import com.th3rdwave.safeareacontext.SafeAreaViewEdgeModes

data class SafeAreaViewEdges(
    val top: SafeAreaViewEdgeModes,
    val right: SafeAreaViewEdgeModes,
    val bottom: SafeAreaViewEdgeModes,
    val left: SafeAreaViewEdgeModes
)
