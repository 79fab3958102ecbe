/*
 * Lets an AndroidX location consumer be used where a java.util.function.Consumer is expected,
 * passing each location straight through to it.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer<Location> {
    public final androidx.core.util.Consumer<Location> consumer;
    
    public LocationConsumerAdapter(androidx.core.util.Consumer<Location> consumer) {
        this.consumer = consumer;
    }
    
    @Override
    public final void accept(Location location) {
        this.consumer.accept(location);
    }
}
