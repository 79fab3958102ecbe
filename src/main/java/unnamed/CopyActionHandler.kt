/*
 * A single-method interface, usable as a lambda, that copies one source path to a target given the
 * overwrite flag and reports a CopyActionResult.
 */
package unnamed

import java.nio.file.Path
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

@ExperimentalPathApi
public fun interface CopyActionHandler {
    public fun handle(source: Path, target: Path, overwrite: Boolean): CopyActionResult
}
