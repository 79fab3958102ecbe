package unnamed;

import java.security.cert.CRL;
import java.util.Collection;

import org.bouncycastle.util.StoreException;

/**
 * Narrows MatchStore to CRL types; lookups may throw StoreException.
 */
public interface CrlStore<T extends CRL> extends MatchStore<T> {
    @Override
    Collection<T> getMatches(MatchSelector<T> selector) throws StoreException;
}
