package unnamed;

/**
 * Supplies a Target through a single accessor method.
 */
public interface TargetProvider {
    public Target getTarget();
}
