package unnamed

/**
 * Where the app's GroupTypeService registers itself when it is made, for code that can't name it.
 */
object GroupTypeServiceHolder {
    lateinit var instance: GroupTypeService
}
