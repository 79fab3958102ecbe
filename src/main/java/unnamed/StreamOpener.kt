/*
 * Opens an input stream for a fully qualified name, or returns null.
 */
package unnamed

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.name.FqName

public interface StreamOpener {
    public fun openStream(requestKey: FqName): InputStream?
}
