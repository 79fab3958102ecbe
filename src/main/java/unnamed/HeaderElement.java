/*
 * A header element made of a name, a value and name-value parameters.
 */
package unnamed;

import org.apache.http.NameValuePair;

public interface HeaderElement {
    String getName();

    NameValuePair[] getParameters();

    String getValue();
}
