package unnamed

/** The identity groups of the sort dialog, each row with its drag handle. */
class TribeIdentityGroupSortAdapter(onDragStart: (IdentityGroupInfo) -> Unit) : DelegateAdapter() {
    init {
        register(TribeIdentityDragBinder(onDragStart))
    }
}
