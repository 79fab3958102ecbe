/*
 * Plain mutable holder for a timestamp, an error and a code.
 */
package unnamed;

public final class DistributionResult {
    public long timestamp;
    public Exception error;
    public int code;
}
