/*
 * Adapts calls for a fixed response type. When there is a callback executor, each call is wrapped
 * in an ExecutorBoundCall tied to it; when the executor is null, the call is returned unchanged.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapter implements CallAdapterSpec<Object, RemoteCall<?>> {
    public final Executor executor;
    public final Type responseType;

    public ExecutorCallAdapter(Type type, Executor callbackExecutor) {
        this.responseType = type;
        this.executor = callbackExecutor;
    }

    @Override
    public final Type getResponseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(AuthCallback3 call) {
        Executor callbackExecutor = this.executor;
        return callbackExecutor != null ? new DefaultCallAdapters.ExecutorBoundCall<>(callbackExecutor, call) : call;
    }
}
