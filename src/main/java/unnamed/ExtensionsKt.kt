/*
 * Returns a message's extension value when hasExtension reports it set, and null otherwise.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

public fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, T>
): T? {
    return if (this.hasExtension(extension)) {
        this.getExtension(extension)
    } else {
        null
    }
}
