/*
 * Decides whether an object is an attribute certificate that meets every criterion set on the
 * selector: exact certificate, serial number, issuer, subject, validity at a date, and target
 * purposes read from the certificate's target-information extension. A null field or an empty
 * purpose collection means that criterion is not checked, so a fresh selector matches any
 * AttrCertificate. clone returns a separate selector that carries the same criteria.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;

public final class CertificateSelector implements ObjectSelector {
    public AttrCertificate certificate;
    public CertIssuer issuer;
    public BigInteger serialNumber;
    public CertSubject subject;
    public Date validityDate;
    public Collection permittedPurposes = new HashSet();
    public Collection prohibitedPurposes = new HashSet();

    @Override
    public final Object clone() {
        CertificateSelector certificateSelector = new CertificateSelector();
        certificateSelector.certificate = this.certificate;
        Date date = this.validityDate;
        // Date is mutable, so the clone gets its own copy, and null stays null.
        certificateSelector.validityDate = date != null ? new Date(date.getTime()) : null;
        certificateSelector.issuer = this.issuer;
        certificateSelector.subject = this.subject;
        certificateSelector.serialNumber = this.serialNumber;
        // These are read-only views over the original's collections, not copies. Later changes to
        // the original's purposes show in the clone, and adding through the clone throws
        // UnsupportedOperationException.
        certificateSelector.prohibitedPurposes = Collections.unmodifiableCollection(this.prohibitedPurposes);
        certificateSelector.permittedPurposes = Collections.unmodifiableCollection(this.permittedPurposes);
        return certificateSelector;
    }

    @Override // unnamed.ObjectSelector
    public final boolean matches(Object obj) {
        // Any other type, including null, never matches.
        if (!(obj instanceof AttrCertificate)) {
            return false;
        }
        AttrCertificate cert = (AttrCertificate) obj;
        AttrCertificate expected = this.certificate;
        if (expected != null && !expected.equals(cert)) {
            return false;
        }
        if (this.serialNumber != null && !cert.getSerialNumber().equals(this.serialNumber)) {
            return false;
        }
        if (this.issuer != null && !cert.getIssuer().equals(this.issuer)) {
            return false;
        }
        if (this.subject != null && !cert.getSubject().equals(this.subject)) {
            return false;
        }
        Date date = this.validityDate;
        if (date != null) {
            // Only the two validity exceptions mean no match, and validity is checked against the
            // stored date, not the current time.
            try {
                cert.checkValidity(date);
            } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                return false;
            }
        }
        // The extension is parsed only when a purpose criterion exists, and a certificate without
        // the extension passes both purpose checks.
        if (!this.permittedPurposes.isEmpty() || !this.prohibitedPurposes.isEmpty()) {
            byte[] extensionValue = cert.getExtensionValue(ExtensionIds.TARGET_INFORMATION.id);
            if (extensionValue != null) {
                TargetInfo targetInfo;
                try {
                    // The extension value is an OCTET STRING whose octets hold the encoded target
                    // information, so it is unwrapped and parsed a second time. Malformed bytes
                    // make the match fail instead of throwing.
                    AsnPrimitive primitive = new AsnInputStream(((OctetStringPrimitive) AsnPrimitive.fromBytes(extensionValue)).octets).readObject();
                    targetInfo = (Object) primitive instanceof TargetInfo ? (TargetInfo) (Object) primitive : primitive != null ? new TargetInfo(AsnSequence.getInstance(primitive)) : null;
                } catch (IOException | IllegalArgumentException e) {
                    return false;
                }
                AsnSequence targets = targetInfo.targets;
                int size = targets.size();
                TargetGroup[] groups = new TargetGroup[size];
                Enumeration objects = targets.getObjects();
                int i = 0;
                while (objects.hasMoreElements()) {
                    Object element = objects.nextElement();
                    // Elements that are already TargetGroup are used directly, and other non-null
                    // elements are built from their sequence.
                    groups[i] = element instanceof TargetGroup ? (TargetGroup) element : element != null ? new TargetGroup(AsnSequence.getInstance(element)) : null;
                    i++;
                }
                if (!this.permittedPurposes.isEmpty()) {
                    boolean found = false;
                    // The check passes if any entry's encoded name is in permittedPurposes. The
                    // break leaves only the inner loop, so later groups are still scanned but
                    // found stays true.
                    for (int i2 = 0; i2 < size; i2++) {
                        TargetEntry[] entries = groups[i2].getEntries();
                        for (int i3 = 0; i3 < entries.length; i3++) {
                            if (this.permittedPurposes.contains(NameEncoder.encode(entries[i3].name))) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        return false;
                    }
                }
                if (this.prohibitedPurposes.isEmpty()) {
                    return true;
                }
                // When prohibited purposes are set, the result is whether any entry's encoded
                // group is contained in prohibitedPurposes.
                boolean found = false;
                for (int i2 = 0; i2 < size; i2++) {
                    TargetEntry[] entries = groups[i2].getEntries();
                    for (int i3 = 0; i3 < entries.length; i3++) {
                        if (this.prohibitedPurposes.contains(NameEncoder.encode(entries[i3].group))) {
                            found = true;
                            break;
                        }
                    }
                }
                return found;
            }
        }
        return true;
    }
}
