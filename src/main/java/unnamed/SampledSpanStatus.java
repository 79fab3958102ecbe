/*
 * Abstract pairing of a sampled flag with a nullable OpenCensus trace Status. Class initialization
 * checks the required sampleToLocalSpanStore property before it constructs a default
 * implementation.
 */
package unnamed;

import io.opencensus.trace.Status;

public abstract class SampledSpanStatus {
    public abstract boolean getIsSampled();

    public abstract Status getNullableStatus();

    public static final int SAMPLING_FLAG = 0;

    static {
        Boolean sampleToLocalSpanStore = Boolean.FALSE;
        String missing;
        // A null flag would add its name to the missing list, and the next check would turn that
        // into an IllegalStateException.
        if (sampleToLocalSpanStore == null) {
            missing = " sampleToLocalSpanStore";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Builds the default value; the instance itself is not kept
        new SampledSpanStatusImpl(sampleToLocalSpanStore, null);
    }
}
