/*
 * Generates GOST 3410 key pairs from the parameters stored by init, which must run first. A
 * private value is drawn until it is accepted, then the public value is a raised to it modulo p,
 * and both keys are returned paired with the same domain parameters.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.GOST3410KeyGenerationParameters;
import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.crypto.params.GOST3410PrivateKeyParameters;
import org.bouncycastle.crypto.params.GOST3410PublicKeyParameters;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class KeyPairGenerator
  implements AsymmetricCipherKeyPairGenerator
{
  public GOST3410KeyGenerationParameters params;

  @Override
  public AsymmetricCipherKeyPair generateKeyPair()
  {
    GOST3410Parameters domainParameters;

    domainParameters = params.getParameters();

    BigInteger publicValue;

    SecureRandom random = params.getRandom();

    // Draw a 256-bit private value in [1, q) that has a weight of at least 64.
    BigInteger privateValue;
    while (true)
    {
      privateValue = BigIntegers.createRandomBigInteger(256, random);
      int sign = privateValue.signum();
      BigInteger order = domainParameters.getQ();
      // A signum below 1 can only mean zero here, since the drawn value is non-negative; the loop
      // has no limit and repeats until a draw passes.
      if (sign >= 1)
      {
        if (privateValue.compareTo(order) >= 0)
        {
          continue;
        }

        int weight = WNafUtil.getNafWeight(privateValue);
        if (weight >= 64)
        {
          break;
        }
      }
    }

    publicValue = domainParameters.getA().modPow(privateValue, domainParameters.getP());

    return new AsymmetricCipherKeyPair(new GOST3410PublicKeyParameters(publicValue, domainParameters), new GOST3410PrivateKeyParameters(privateValue, domainParameters));
  }

  @Override
  public void init(KeyGenerationParameters keyParams)
  {
    // Throws ClassCastException for parameters of any other type.
    this.params = (GOST3410KeyGenerationParameters)keyParams;
  }
}
