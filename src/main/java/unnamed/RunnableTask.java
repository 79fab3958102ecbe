/*
 * Runnable that carries a kind code and two objects, and dispatches on the code when run.
 */
package unnamed;

import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import org.web3j.utils.Async;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RunnableTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // Kind 0 passes the first object as a MultiInstanceInvalidationClient and the second as a
        // String[] to callback$1.e. Any other kind passes a CompletableFuture and a Callable to
        // Async.b, and wrong types fail the casts.
        switch (i) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.e((MultiInstanceInvalidationClient) obj2, (String[]) obj);
                return;
            default:
                Async.b((CompletableFuture) obj2, (Callable) obj);
                return;
        }
    }
}
