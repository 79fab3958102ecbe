/*
 * Script function named "internal.appMetadata" that calls the supplied callable and wraps whatever
 * it returns as a ScriptValue.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends InternalFunction {
    public final Callable appMetadataCallable;

    public AppMetadataFunction(AppMetadataCallable callable) {
        super("internal.appMetadata");
        this.appMetadataCallable = callable;
    }

    @Override
    public final ScriptValue execute(ScriptContext executor, List list) {
        try {
            Object result = this.appMetadataCallable.call();
            return ScriptValues.wrap(result);
        } catch (Exception e) {
            return ScriptValue.EMPTY;
        }
    }
}
