package unnamed

/** The avatars of who entered a DApp room lately, in a row on the room's line of a club's page. */
class TribeChannelAvatarsAdapter(binder: ChannelAvatarBinder) : DelegateAdapter() {
    init {
        register(binder)
    }
}
