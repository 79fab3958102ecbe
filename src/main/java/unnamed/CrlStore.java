/*
 * Bouncy Castle Store narrowed to CRL types, returning the CRLs a Selector matches and reporting
 * failure with StoreException.
 */
package unnamed;

import java.security.cert.CRL;
import java.util.Collection;

import org.bouncycastle.util.Selector;
import org.bouncycastle.util.Store;
import org.bouncycastle.util.StoreException;

public interface CrlStore<T extends CRL> extends Store<T> {
    @Override
    Collection<T> getMatches(Selector<T> selector) throws StoreException;
}
