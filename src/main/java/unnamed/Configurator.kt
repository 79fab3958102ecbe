package unnamed

/** Configures a layout through a [LayoutConfig.LayoutParamsBuilder]. */
object Configurator {
    fun interface Action {
        fun configure(builder: LayoutConfig.LayoutParamsBuilder)
    }
}
