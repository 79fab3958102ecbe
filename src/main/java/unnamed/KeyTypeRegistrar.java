/*
 * Registers two key managers and a primitive wrapper with KeyRegistry in its static initializer.
 * Loading the class is what triggers the registration.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTypeRegistrar {
    public static final int INIT_FLAG;

    // Registers the key managers and the wrapper once, when the class loads.
    static {
        INIT_FLAG = 0;
        new PrimaryKeyManager();
        new SecondaryKeyManager();
        int configNameField = ConfigEntry.CONFIG_NAME_FIELD_NUMBER;
        try {
            KeyRegistry.registerKeyManager(new PrimaryKeyManager(), true);
            KeyRegistry.registerKeyManager(new SecondaryKeyManager(), true);
            KeyRegistry.registerWrapper(new KeyPrimitiveWrapper());
        } catch (GeneralSecurityException e) {
            // Wrapping the failure makes class loading fail, so later uses of the class get
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
