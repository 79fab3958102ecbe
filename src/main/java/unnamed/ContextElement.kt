/*
 * A coroutine context element whose update returns state that is later passed back to restore.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ContextElement<S> : CoroutineContext.Element {

    fun updateThreadContext(context: CoroutineContext): S

    fun restoreThreadContext(oldState: Any?)
}
