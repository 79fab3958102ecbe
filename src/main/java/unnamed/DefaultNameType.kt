/*
 * A per-user preference kept under the user-global data namespace.
 */
package unnamed

public class DefaultNameType : UserPreference {
    public constructor(userId: String) : super(userId) {}
    public override fun getNamespace(): StorageKey {
        return StorageKey.UserGlobalDataKey.instance
    }
}
