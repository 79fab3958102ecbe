/*
 * Adds a supplied component to a sink: while the sink's values list is null the supplier itself is
 * queued in pending, otherwise its result is added.
 */
package unnamed;

public final class AddToListTask implements Runnable {
    public final Sink sink;
    public final ComponentProvider supplier;

    public AddToListTask(Sink sink, ComponentProvider supplier) {
        this.sink = sink;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        final Sink sink;
        final ComponentProvider supplier;

        sink = this.sink;
        supplier = this.supplier;

        // Holding the sink's lock makes the null check and the add one atomic step for threads
        // that also lock the sink.
        synchronized(sink) {
            if(sink.values == null) {
                sink.pending.add(supplier);
            } else {
                sink.values.add(supplier.get());
            }
        }
    }
}
