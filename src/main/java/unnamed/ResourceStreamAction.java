/*
 * Opens a named resource as a stream inside a privileged action. It uses the context class loader
 * and falls back to the system loader when that is null. A missing resource gives null.
 */
package unnamed;

import java.security.PrivilegedAction;

import org.apache.commons.logging.impl.SimpleLog;

public final class ResourceStreamAction implements PrivilegedAction {
    public final String resourceName;

    public ResourceStreamAction(String str) {
        this.resourceName = str;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        ClassLoader contextClassLoader = SimpleLog.getContextClassLoader();
        String str = this.resourceName;
        if (contextClassLoader != null) {
            return contextClassLoader.getResourceAsStream(str);
        }
        return ClassLoader.getSystemResourceAsStream(str);
    }
}
