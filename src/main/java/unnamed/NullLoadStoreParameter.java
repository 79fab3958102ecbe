/*
 * KeyStore load/store parameter that supplies no protection parameter and returns null.
 */
package unnamed;

import java.security.KeyStore;

public final class NullLoadStoreParameter implements KeyStore.LoadStoreParameter
{
    @Override
    public final KeyStore.ProtectionParameter getProtectionParameter() {
        return null;
    }
}
