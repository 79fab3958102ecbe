/*
 * m0 runs the extension checks set through Builder on X509 CRLs and then defers to the wrapped
 * selector, while other CRL types go straight to that selector. A Builder is filled in and handed
 * to the constructor, which copies its settings into final fields. DelegatingSelector lets the
 * same test run wherever an X509CRLSelector is expected.
 */
package unnamed;

import java.math.BigInteger;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509Extension;
import java.util.Arrays;

/**
 * Wraps a {@link CRLSelector}; for {@code X509CRL}s it adds checks on the CRL number and the issuer key
 * extension before delegating.
 */
public final class CrlSelectorFilter<T extends CRL> implements by4<T> {
    public final BigInteger maxNumber;
    public final boolean checkIssuerKey;
    public final boolean rejectDelta;
    public final byte[] issuerKeyId;
    public final CRLSelector selector;

    public CrlSelectorFilter(Builder builder) {
        selector = builder.selector;
        rejectDelta = builder.rejectDelta;
        maxNumber = builder.maxNumber;
        issuerKeyId = builder.issuerKeyId;
        checkIssuerKey = builder.checkIssuerKey;
    }

    /**
     * Returns this same instance rather than a copy.
     */
    @Override
    public Object clone() {
        return this;
    }

    @Override
    public boolean m0(CRL certificate) {
        if (certificate instanceof X509CRL) {
            X509Extension crl = (X509CRL) certificate;
            j0 number;
            try {
                byte[] extValue = crl.getExtensionValue(eh1.j.a);
                number = (extValue != null) ? j0.z(n0.z(extValue).a) : null;
            } catch (Exception ex) {
                // An extension value that cannot be parsed makes the CRL fail the filter instead
                // of throwing.
                return false;
            }
            // With rejectDelta set, any CRL that carries this extension is rejected, whatever its
            // value.
            if (rejectDelta && number != null) return false;
            // compareTo yields 1 only for a strictly greater number, so with maxNumber 5 a CRL
            // numbered 5 passes and one numbered 6 is rejected; a null maxNumber skips the check.
            if (number != null && maxNumber != null
                    && number.A().compareTo(maxNumber) == 1) return false;
            if (checkIssuerKey) {
                byte[] akiValue = crl.getExtensionValue(eh1.k.a);
                // A null issuerKeyId means the CRL must lack the extension; otherwise the raw
                // extension bytes must equal it exactly, so a missing extension also fails.
                if (issuerKeyId == null) {
                    if (akiValue != null) return false;
                } else {
                    if (!Arrays.equals(akiValue, issuerKeyId)) return false;
                }
            }
            // A CRL that passes every extra check must still match the wrapped selector.
            return selector.match(certificate);
        } else {
            return selector.match(certificate);
        }
    }

    /** Exposes the filter as an {@link X509CRLSelector}, copying the wrapped selector's criteria. */
    public final static class DelegatingSelector extends X509CRLSelector {
        public final CrlSelectorFilter owner;

        public DelegatingSelector(CrlSelectorFilter owner) {
            this.owner = owner;
            CRLSelector sourceSelector = owner.selector;
            if (sourceSelector instanceof X509CRLSelector) {
                X509CRLSelector base = (X509CRLSelector) sourceSelector;
                setCertificateChecking(base.getCertificateChecking());
                setDateAndTime(base.getDateAndTime());
                setIssuers(base.getIssuers());
                setMinCRLNumber(base.getMinCRL());
                setMaxCRLNumber(base.getMaxCRL());
            }
        }

        @Override
        public boolean match(CRL crl) {
            return owner == null ? crl != null : owner.m0(crl);
        }
    }

    public final static class Builder {
        // mandatory
        public final CRLSelector selector;
        // optional
        public boolean rejectDelta = false;
        public BigInteger maxNumber = null;
        public byte[] issuerKeyId = null;
        public boolean checkIssuerKey = false;

        /**
         * Clones the given selector so that later changes to the caller's instance do not reach
         * the filter.
         */
        public Builder(X509CRLSelector selector) {
            this.selector = (CRLSelector) selector.clone();
        }

    }
}
