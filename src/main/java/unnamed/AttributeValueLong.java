/*
 * Value holder for a Long attribute that compares equal to any LongAttributeValue whose
 * getLongValue returns an equal Long.
 */
package unnamed;

public final class AttributeValueLong extends AttributeValue.LongAttributeValue {
  public final Long longValue;

  public AttributeValueLong(Long longValue) {
    this.longValue = longValue;
  }

  @Override
  public Long getLongValue() {
    return longValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttributeValue.LongAttributeValue) {
      AttributeValue.LongAttributeValue that = (AttributeValue.LongAttributeValue) o;
      return this.longValue.equals(that.getLongValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With seed 1 the result is 1000003 ^ longValue.hashCode(); for example, longValue 0L gives
    // 1000003.
    h *= 1000003;
    h ^= this.longValue.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AttributeValueLong{"
        + "longValue=" + longValue
        + "}";
  }
}
