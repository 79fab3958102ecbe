package unnamed

import com.briberex.mimolite.common.ext.CoroutineHelper
import kotlin.coroutines.CoroutineContext

object DispatcherContextProvider: CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = JobFactory.create().plus(CoroutineConfig.dispatcher.immediate).plus(CoroutineHelper)
}
