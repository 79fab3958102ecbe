/*
 * Defers one call to JsonRpc2_0Rx.c: the constructor captures the rx instance, a BigInteger, a
 * boolean and a ResultEmitter, and call() passes all four on unchanged and returns whatever c
 * returns.
 */
package unnamed;

import java.math.BigInteger;
import java.util.concurrent.Callable;

import org.web3j.protocol.rx.JsonRpc2_0Rx;

public final class AsyncBlockCall implements Callable {
    public final JsonRpc2_0Rx rx;
    public final BigInteger number;
    public final boolean flag;
    public final ResultEmitter emitter;

    public AsyncBlockCall(JsonRpc2_0Rx jsonRpc2_0Rx, BigInteger bigInteger, boolean z, ResultEmitter resultEmitter) {
        this.rx = jsonRpc2_0Rx;
        this.number = bigInteger;
        this.flag = z;
        this.emitter = resultEmitter;
    }

    @Override
    public final Object call() {
        return JsonRpc2_0Rx.c(this.rx, this.number, this.flag, this.emitter);
    }
}
