package unnamed

import kotlinx.coroutines.CoroutineDispatcher

public abstract class MainDispatcherBase : CoroutineDispatcher() {
    /**
     * After the argument check, this same dispatcher is returned whatever the requested limit.
     */
    public override fun limitedParallelism(i: kotlin.Int): kotlinx.coroutines.CoroutineDispatcher {
        StringUtils.checkParallelism(i)
        return this
    }

    public abstract val immediate: MainDispatcherBase

    /**
     * Returns "Dispatchers.Main[.immediate]" for the main dispatchers, otherwise the class name and hex address.
     */
    public override fun toString(): kotlin.String {
        // Touches the dispatcher registry so that it is initialized.
        AppDispatchers.defaultDispatcher
        val main = MainDispatcherHolder.dispatcher
        val name = if (this === main) {
            "Dispatchers.Main"
        } else {
            // A main dispatcher without an immediate variant throws here, which is treated as
            // having none.
            val immediateDispatcher = try {
                main.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediateDispatcher) "Dispatchers.Main.immediate" else null
        }
        // Any dispatcher matching neither main instance is named by class and address.
        return name ?: javaClass.simpleName + "@" + ObjectAddresses.hexAddress(this)
    }
}
