package unnamed

class AppServiceHolder : MimoServiceProvider {
    companion object {
        @JvmField
        var DEFAULT: MimoServiceProvider? = null
    }
}
