/*
 * Listener that hands each result to the callback, which must be a ResultForwarder. The result is
 * wrapped as limited with the forwarder's limit, or as unlimited when that limit is
 * Integer.MAX_VALUE.
 */
package unnamed;

public final class ResultDispatcher implements CallbackRegistry.Listener {
  public final ResultCallback callback;

  public final Object placeholder = null;

  public ResultDispatcher(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(CallbackRegistry registry, CallResult result) {
    ResultForwarder forwarder = (ResultForwarder) callback;
    Void unused = (Void) placeholder;
    int limit = forwarder.limit;
    forwarder.deliver(limit != Integer.MAX_VALUE ? new ResultForwarder.LimitedResult(result, limit) : new ResultForwarder.UnlimitedResult(result));
  }
}
