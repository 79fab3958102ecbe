package unnamed

internal class ConfiguredItem(onItemClick: (RoleItem) -> Unit) : DelegateAdapter() {
    /**
     * The identity-group rows of the manage page; a tap on one opens that group.
     */
    init {
        register(RoleItemBinder(onItemClick))
    }
}
