package unnamed;

import java.util.List;

/**
 * Stateless singleton. Every call reads the value again rather than caching it.
 */
public final class ConfigProvider implements ValueSupplier {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public Object getConfigValue() {
        // reading the list makes sure ConfigKeys is initialized first
        List keys = ConfigKeys.keys;
        return com.google.android.gms.internal.measurement.m1.b.zza().a();
    }
}
