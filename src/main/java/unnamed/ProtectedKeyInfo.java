/*
 * Holds an algorithm identifier and its key data, read from or written as a two-element ASN.1
 * sequence in that order. The sequence constructor parses an existing encoding, the other
 * constructor builds one from parts, and toPrimitive writes the two fields back as a DER sequence.
 */
package unnamed;

import java.util.Enumeration;

public final class ProtectedKeyInfo
  extends AsnBase
  implements KeyInfoIdentifiers
{
  public final AlgorithmId keyMaterial;
  public final KeyData encryptedKeyMaterial;

  public ProtectedKeyInfo(AsnSequence seq)
  {

    Enumeration en = seq.getObjects();

    AsnPrimitive objectAt = ((AsnElement)en.nextElement()).toPrimitive();

    AsnSequence data = AsnSequence.getInstance(objectAt);
    // For the known algorithm the identifier is rebuilt with its second element parsed as
    // algorithm parameters; anything else goes through the generic identifier parse.
    if (data.getObjectAt(0).equals(KeyInfoIdentifiers.KNOWN_ALGORITHM))
    {
      keyMaterial = new AlgorithmId(KeyInfoIdentifiers.KNOWN_ALGORITHM, AlgorithmParams.getInstance(data.getObjectAt(1)));
    }
    else
    {
      if ((Object)data instanceof AlgorithmId)
        keyMaterial = (AlgorithmId)(Object)data;
      else
        keyMaterial = new AlgorithmId(AsnSequence.getInstance(data));
    }


    Object nextElement = en.nextElement();
    // Key data is used as is, converted from a sequence otherwise, and a null element leaves the
    // field null.
    if (nextElement instanceof KeyData)
    {
      encryptedKeyMaterial = (KeyData)nextElement;
    }
    else
    {
      if (nextElement != null)
        encryptedKeyMaterial = new KeyData(AsnSequence.getInstance(nextElement));
      else
        encryptedKeyMaterial = null;

    }
  }

  public ProtectedKeyInfo(AlgorithmId algId, KeyData keyData)
  {
    this.keyMaterial = algId;
    this.encryptedKeyMaterial = keyData;
  }

  @Override
  public AsnPrimitive toPrimitive()
  {
    AsnVector v = new AsnVector(2);

    v.add(keyMaterial);

    v.add(encryptedKeyMaterial);

    return new DerSequence(v);
  }
}
