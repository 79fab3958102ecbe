/*
 * Empty KeySpec marker type with no fields or methods of its own.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class KeyMaterialSpec implements KeySpec {

}
