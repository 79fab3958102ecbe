package unnamed

internal class ConfiguredItem(onConfig: AdapterConfig.() -> Unit) : DelegateAdapter() {
    /**
     * The config block is wrapped and set once, when the item is created.
     */
    init {
        setConfig(
            ConfigAction(onConfig)
        )
    }
}
