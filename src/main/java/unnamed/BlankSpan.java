/*
 * A no-op OpenCensus span tied to the invalid span context; the shared INSTANCE can fill any span
 * slot.
 */
package unnamed;

import io.opencensus.trace.Span;

import java.util.Map;

public final class BlankSpan extends Span {
    public static final BlankSpan INSTANCE = new BlankSpan();

    public BlankSpan() {
        super(SpanContext.INVALID);
    }

    /**
     * Records nothing; a null attribute map is the only input rejected, with NullPointerException.
     */
    public final void addAnnotation(String description, Map<String, AttributeValue> attributes) {
        if (attributes == null) {
            throw new NullPointerException("attributes");
        }
    }

    @Override
    public final String toString() {
        return "BlankSpan";
    }
}
