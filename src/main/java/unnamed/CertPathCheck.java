/*
 * Base for cloneable certificate-path checks that report failure by throwing
 * CertPathValidatorException.
 */
package unnamed;

import java.security.cert.CertPathValidatorException;

public abstract class CertPathCheck implements Cloneable {
    public abstract void validate() throws CertPathValidatorException;
}
