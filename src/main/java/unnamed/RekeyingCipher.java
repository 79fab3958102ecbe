/*
 * Encrypts or decrypts byte by byte through a CFB engine, counting bytes so the key can be
 * replaced at fixed intervals. init records the direction and pulls the raw key out of the wrapped
 * parameters; calculateByte rekeys when due and then passes each byte on, and processBlock feeds a
 * whole block through that same byte path.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Cipher in CFB mode that derives a new key from the current one after every 1024 bytes.
 */
public final class RekeyingCipher
  extends StreamingBlockCipher
{
  public final CfbModeCipher engine;
  /**
   * Bytes processed since init or reset; 0 means no rekey has happened yet.
   */
  public long blockCount = 0L;
  public KeyParameter keyParameter;
  public boolean forEncryption;
  public static final byte[] rekeyPattern =
    { 105, 0, 114, 34, 100, -55, 4, 35, -115, 58, -37, -106, 70, -23, 42, -60, 24, -2, -84, -108,
        0, -19, 7, 18, -64, -122, -36, -62, -17, 76, -87, 43 };


  public RekeyingCipher(BlockTransform basicCipher)
  {
    super(basicCipher);
    this.blockCount = 0;
    this.engine = new CfbModeCipher(basicCipher, 8 * basicCipher.getBlockSize());
  }

  @Override
  public int getBlockSize()
  {
    return engine.blockSize;
  }

  @Override
  public void init(boolean forEncryption, CipherParameters params)
    throws IllegalArgumentException
  {
    this.blockCount = 0;
    this.engine.init(forEncryption, params);
    this.forEncryption = forEncryption;
    if (params instanceof ParametersWithIV)
      params = ((ParametersWithIV)params).parameters;
    if (params instanceof ParametersWrapper)
      params = ((ParametersWrapper)params).parameters;
    // After unwrapping, the parameters must be a key or a holder of one, or the cast throws.
    this.keyParameter = (KeyParameter)(params instanceof KeyHolderParameters ? ((KeyHolderParameters)params).key : params);
  }

  @Override
  public byte calculateByte(byte b)
  {
    // Runs before bytes 1025, 2049 and so on, where the count is a nonzero multiple of 1024; a
    // count of 0 is skipped.
    if ((blockCount > 0) && (blockCount % 1024 == 0))
    {
      BlockTransform basicCipher = engine.cipher;

      // The current key, in decrypt mode, turns the 32-byte pattern into the new key in four
      // 8-byte steps.
      basicCipher.init(false, keyParameter);

      byte[] newKey = new byte[32];

      basicCipher.processBlock(0, 0, rekeyPattern, newKey);
      basicCipher.processBlock(8, 8, rekeyPattern, newKey);
      basicCipher.processBlock(16, 16, rekeyPattern, newKey);
      basicCipher.processBlock(24, 24, rekeyPattern, newKey);

      keyParameter = new KeyParameter(newKey, 0, newKey.length);
      basicCipher.init(true, keyParameter);

      // The new key then encrypts a copy of the feedback register in place, and that becomes the
      // IV for the engine, reinitialised in the stored direction.
      byte[] iv = Pack.copyOf(engine.register);

      basicCipher.processBlock(0, 0, iv, iv);

      engine.init(forEncryption, new ParametersWithIV(keyParameter, iv));
    }
    blockCount++;
    return engine.calculateByte(b);
  }

  @Override
  public int processBlock(
    int inOff,
    int outOff,
    byte[] in,
    byte[] out)
    throws DataLengthException, IllegalStateException
  {
     processBytes(in, inOff, engine.blockSize, out, outOff);

    return engine.blockSize;
  }

  @Override
  public String getAlgorithmName()
  {
    String n = engine.getAlgorithmName();

    // Inserts G after the slash, so a name "A/CFB64" becomes "A/GCFB64".
    return n.substring(0, n.indexOf('/')) + "/G" + n.substring(n.indexOf('/') + 1);
  }

  @Override
  public void reset()
  {
    // Clearing the count means the next rekey comes after another 1024 bytes.
    this.blockCount = 0;

    engine.reset();
  }
}
