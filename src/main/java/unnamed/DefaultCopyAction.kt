/*
 * Copies a single path as one step of a copy walk and always tells the walk to continue. A source
 * entry is copied unless both it and the target are directories, and in that case the existing
 * target directory is left as it is.
 */
package unnamed

import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionResult
import kotlin.io.path.copyTo
import kotlin.io.path.isDirectory

internal object DefaultCopyAction : CopyActionHandler {
    override fun Path.copy(target: Path, followLinks: Boolean): CopyActionResult {
        val linkOptions = if (followLinks) LinkOptionSets.followOptions else LinkOptionSets.noFollowOptions
        // followLinks affects only the source check. The target is always checked without
        // following links.
        if (!this.isDirectory(*linkOptions) || !target.isDirectory(LinkOption.NOFOLLOW_LINKS)) {
            this.copyTo(target, *linkOptions)
        }
        return CopyActionResult.CONTINUE
    }
}
