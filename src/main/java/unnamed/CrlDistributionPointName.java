package unnamed;

import org.bouncycastle.util.Strings;

public final class CrlDistributionPointName
    extends AsnBase
    implements AsnChoice
{
    public final int type;
    public final AsnEncodable name;

    public CrlDistributionPointName(
        AsnTaggedObject taggedObject)
    {
        // Tag 0 is an implicitly tagged sequence read as fullName. Every other tag number is read
        // as a set, nameRelativeToCRLIssuer.
        type = taggedObject.tagNo;
        if (type == 0)
        {
            name = new GeneralNameList(AsnSequence.fromTaggedObject(taggedObject, false));
        }
        else
        {
            name = AsnSet.fromTaggedObject(taggedObject);
        }
    }

    public CrlDistributionPointName(
        GeneralNameList name)
    {
        this.type = 0;
        this.name = name;
    }

    @Override
    public final AsnPrimitive toAsnPrimitive()
    {
        // Encodes with implicit tagging under the stored tag number, matching how the constructor
        // parses it.
        return new TaggedDerObject(false, type, name);
    }

    @Override
    public final String toString()
    {
        String sep = Strings.a;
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
     * Writes the label on one indented line and the value on the next, indented twice, e.g. "
     * fullName:" then "        value".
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
