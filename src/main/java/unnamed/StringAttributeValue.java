/*
 * Immutable string-backed attribute value that rejects null when it is constructed.
 */
package unnamed;

public final class StringAttributeValue extends AttributeValue.StringValue {
    public final String stringValue;

    public StringAttributeValue(String str) {
        if (str == null) {
            throw new NullPointerException("Null stringValue");
        }
        this.stringValue = str;
    }

    @Override
    public final String getStringValue() {
        return this.stringValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality compares strings with any StringValue implementation, not only this class.
        if (obj instanceof AttributeValue.StringValue) {
            return this.stringValue.equals(((AttributeValue.StringValue) obj).getStringValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps the hash dependent only on the string, so equal strings
        // always give equal hashes.
        return this.stringValue.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AttributeValueString{stringValue=");
        return StringUtil.append(sb, this.stringValue, "}");
    }
}
