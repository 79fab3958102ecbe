package unnamed

/** The club the user is in now (the DApp page that has the focus publishes its club here). */
object TribeContext {
    @Volatile
    var currentTribeId: String? = null
        private set

    fun setCurrentTribeId(tribeId: String) {
        currentTribeId = tribeId
    }
}
