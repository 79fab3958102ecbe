/*
 * Deferred delivery of one subscription's subject to a callback.
 */
package unnamed;

public final class SubscriptionCallbackRunnable implements Runnable {

	public final EventBus.Subscription result;
	public final EventBus.Callback2 callback;
	public SubscriptionCallbackRunnable(EventBus.Subscription result, EventBus.Callback2 callback){
		this.result = result;
		this.callback = callback;
	}

	@Override
	public final void run(){
		// Checked when run executes, so a subscription removed after posting gets no event.
		if(!result.removed){
			callback.onEvent(result.subject);
		}
	}
}
