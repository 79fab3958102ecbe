/*
 * Models a distribution point name as a two-way ASN.1 choice: tag 0 carries general names, and any
 * other tag carries a set. The tagged-object constructor parses implicitly tagged content.
 * toASN1Primitive tags the stored name again with the same number, and toString prints a labelled,
 * indented block through appendField.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.util.Strings;

public final class CrlDistributionPointName
    extends ASN1Object
    implements ASN1Choice
{
    public final int type;
    public final ASN1Encodable name;

    public CrlDistributionPointName(
        ASN1TaggedObject taggedObject)
    {
        type = taggedObject.getTagNo();
        // Only tag 0 is read as a sequence of general names; every other tag number is parsed as a
        // set.
        if (type == 0)
        {
            name = GeneralNames.getInstance(ASN1Sequence.getInstance(taggedObject, false));
        }
        else
        {
            name = ASN1Set.getInstance(taggedObject, false);
        }
    }

    public CrlDistributionPointName(
        GeneralNames name)
    {
        this.type = 0;
        this.name = name;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        // Passing false selects implicit tagging, matching the false used when parsing, so a
        // parsed value encodes back under its original tag number.
        return new DERTaggedObject(false, type, name);
    }

    @Override
    public final String toString()
    {
        String sep = Strings.lineSeparator();
        StringBuffer buf = new StringBuffer();

        buf.append("DistributionPointName: [");
        buf.append(sep);
        if (type == 0)
        {
            appendField(buf, sep, "fullName", name.toString());
        }
        else
        {
            appendField(buf, sep, "nameRelativeToCRLIssuer", name.toString());
        }
        buf.append("]");
        buf.append(sep);
        return buf.toString();
    }

    /**
     * Writes the label and a colon after four spaces, then the value on the next line after eight,
     * with each line ending in sep. Example: label fullName gives "    fullName:" followed by "
     * " and the value.
     */
    public final void appendField(StringBuffer buf, String sep, String label, String value)
    {
        String indent = "    ";
        buf.append(indent);
        buf.append(label);
        buf.append(":");
        buf.append(sep);
        buf.append(indent);
        buf.append(indent);
        buf.append(value);
        buf.append(sep);
    }
}
