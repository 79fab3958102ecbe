package unnamed

import kotlin.coroutines.CoroutineContext

/** Boilerplate for Context.Element implementation */
abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
