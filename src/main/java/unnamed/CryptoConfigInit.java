/*
 * Registers two key managers and a wrapper with KeyRegistry once, when the class is first
 * initialized. Reading DEFAULT_VALUE from elsewhere triggers that initialization, because it is
 * assigned in the static block rather than as a compile-time constant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoConfigInit {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new PrimaryKeyManager();
        int i = RegistryConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            PrimaryKeyManager primaryKeyManager = new PrimaryKeyManager();
            KeyRegistry.registerKeyManager(primaryKeyManager, true);
            SecondaryKeyManager secondaryKeyManager = new SecondaryKeyManager();
            KeyRegistry.registerKeyManager(secondaryKeyManager, true);
            ConfigWrapper configWrapper = new ConfigWrapper();
            KeyRegistry.registerWrapper(configWrapper);
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
