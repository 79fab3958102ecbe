package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class KeyPairGenerator
  implements AsymmetricKeyGenerator
{
  public KeyGenParams params;

  @Override
  public AsymmetricKeyPair generateKeyPair()
  {
    DomainParameters domainParameters;

    domainParameters = params.domainParameters;

    BigInteger publicValue;

    SecureRandom random = params.random;

    // Draw a 256-bit private value in [1, q) that has a weight of at least 64.
    BigInteger privateValue;
    // Draws that are zero, at least q, or of weight below 64 are discarded and redrawn. If q is 1
    // or less the loop never ends.
    while (true)
    {
      privateValue = RandomNumbers.createRandomBigInteger(256, random);
      int sign = privateValue.signum();
      BigInteger order = domainParameters.q;
      if (sign >= 1)
      {
        if (privateValue.compareTo(order) >= 0)
        {
          continue;
        }

        int weight = WeightUtil.weight(privateValue);
        if (weight >= 64)
        {
          break;
        }
      }
    }

    // Public value is g^x mod p with x the private value.
    publicValue = domainParameters.g.modPow(privateValue, domainParameters.p);

    return new AsymmetricKeyPair(new PublicKeyParams(publicValue, domainParameters), new PrivateKeyParams(privateValue, domainParameters));
  }

  @Override
  public void init(KeyParams2 keyParams)
  {
    // Other parameter types throw ClassCastException. It must run before generateKeyPair, which
    // reads params.
    this.params = (KeyGenParams)keyParams;
  }
}
