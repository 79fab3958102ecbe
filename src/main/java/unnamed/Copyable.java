/*
 * Objects that can return a copy of themselves, where copying may fail with an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public interface Copyable<V extends  Serializable> {

    Copyable copy() throws IOException;
}
