package unnamed

import com.briberex.mimolite.common.ext.CoroutineHelper
import kotlin.coroutines.CoroutineContext

object DefaultCoroutineScope : CoroutineContextOwner {
    override val coroutineContext: CoroutineContext
        get() = CloseUtil.createJob() + CoroutineConfig.DefaultScope +
            CoroutineHelper.exceptionHandler
}
