package unnamed;

/**
 * Abstract {@link BaseSource} that also implements {@link Source}.
 *
 * @see BaseSource
 */
public abstract class AbstractSource<T> extends BaseSource<T> implements Source<T> {
}
