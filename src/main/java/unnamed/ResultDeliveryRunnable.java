/*
 * Runnable that runs a producer and settles a TaskCompletionSource with the produced value or with
 * the Exception it throws.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultDeliveryRunnable implements Runnable {
    public final ResultProducer completer;
    public final TaskCompletionSource source;

    public ResultDeliveryRunnable(ResultProducer completer, TaskCompletionSource source) {
        this.completer = completer;
        this.source = source;
    }

    @Override
    public final void run() {
        TaskCompletionSource completion = this.source;

        ResultProducer producer = this.completer;
        // getClass throws NullPointerException here if completer is null, before anything is
        // produced.
        producer.getClass();
        try {
            // 计算结果并交给完成端，失败时转交异常
            completion.setResult(producer.produce());
        } catch (Exception e) {
            // If the source was already complete, setResult throws and is caught here, and then
            // setException throws as well, so a second run fails.
            completion.setException(e);
        }
    }
}
