package unnamed;

/**
 * Produces the result that ResultDeliveryRunnable hands to its completion source.
 */
public interface ResultProducer {
    Object produce() throws Exception;
}
