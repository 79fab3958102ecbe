/*
 * Carries three separate routines over one untyped key field: an X25519 agreement over Curve25519,
 * a 256-entry table with a byte-wise multiply in a 256-bit binary field, and a session check on a
 * task host. The kind of object key holds decides which methods work. setKey stores a scalar key
 * for calculateAgreement. precomputeTable builds a long[][] table when key is null, and
 * scalarMultiply reads that table. The TaskHost constructor supports isInvalidKeyState. Each cast
 * requires key to hold the matching kind.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class X25519KeyExchange
        implements ByteTransform, AgreementEngine
{
    public Object key;

    @Override
    public final void setKey(FlagBase key)
    {
        this.key = (ScalarKey)key;
    }

    @Override
    public final void calculateAgreement(FlagBase publicKey, byte[] buf, int off)
    {
        ScalarKey scalarKey = (ScalarKey)key;
        PointKey pointKey = (PointKey)publicKey;

        byte[] ub = new byte[32];
        // Only the first 32 bytes of the peer's encoding are used as the u-coordinate.
        System.arraycopy(pointKey.encoded, 0, ub, 0, 32);

        int[] k = new int[8];
        byte[] kb = scalarKey.encoded;
        for (int i = 0; i < 8; i++)
        {
            // Reads the 32 scalar bytes as eight little-endian 32-bit words, so byte 0 is the
            // lowest byte of k[0].
            int kt = ((kb[0 + (i * 4) + 0] & 0xFF))
                | ((kb[0 + (i * 4) + 1] & 0xFF) << 8)
                | ((kb[0 + (i * 4) + 2] & 0xFF) << 16)
                | ((kb[0 + (i * 4) + 3]) << 24);
            k[i] = kt;
        }
        // X25519 clamping clears the three low bits, clears bit 255 and sets bit 254, making the
        // scalar a multiple of 8 with a fixed top bit.
        k[0] &= ~0x07;
        k[7] &= 0x7FFFFFFF;
        k[7] |= 0x40000000;
        
        int[] x1 = new int[10];
        // Decodes the two 16-byte halves into the lower and upper five of the ten field limbs.
        BigIntUtil.decode(0, 0, ub, x1);
        BigIntUtil.decode(16, 5, ub, x1);
        x1[9] &= 0x00FFFFFF;
        int[] x2 = new int[10];
        BigIntUtil.copy(0, 0, x1, x2);
        int[] z2 = new int[10];
        // The ladder starts with (x2:z2) = (u:1) and (x3:z3) = (1:0) in projective form.
        z2[0] = 1;
        int[] x3 = new int[10];
        x3[0] = 1;
        int[] z3 = new int[10];
        int[] t1 = new int[10];
        int[] t2 = new int[10];
        
        int bit = 254;
        // swap starts at 1, matching bit 254, which clamping always sets.
        int swap = 1;
        // Montgomery ladder over the scalar bits above the three cleared low bits,
        // followed by three plain doublings
        while (true)
        {
            BigIntUtil.addSubtract(x3, z3, t1, x3);
            BigIntUtil.addSubtract(x2, z2, z3, x2);
            BigIntUtil.multiply(t1, x2, t1);
            BigIntUtil.multiply(x3, z3, x3);
            BigIntUtil.square(z3, z3);
            BigIntUtil.square(x2, x2);
            BigIntUtil.subtract(z3, x2, t2);
            BigIntUtil.multiplyA24(t2, z2);
            BigIntUtil.add(z2, x2, z2);
            BigIntUtil.multiply(z2, t2, z2);
            BigIntUtil.multiply(x2, z3, x2);
            BigIntUtil.addSubtract(t1, x3, x3, z3);
            BigIntUtil.square(x3, x3);
            BigIntUtil.square(z3, z3);
            BigIntUtil.multiply(z3, x1, z3);
            bit--;
            // Reads scalar bit number bit from word bit>>>5 at position bit&31. For example, bit
            // 253 is bit 29 of k[7].
            int word = (k[bit >>> 5] >>> (bit & 0x1F)) & 1;
            // The pair is swapped only when this bit differs from the previous one, and swap
            // remembers the bit just read for the next step.
            int sw = swap ^ word;
            BigIntUtil.conditionalSwap(x2, x3, sw);
            BigIntUtil.conditionalSwap(z2, z3, sw);
            // Ladder steps run for bits 254 down to 3, and reading bit 2, which is always zero,
            // restores the pending swap. The three cleared low bits are then handled as three
            // plain doublings of (x2:z2).
            if (bit < 3)
            {
                for (int i = 0; i < 3; i++)
                {
                    int[] t3 = new int[10];
                    int[] t4 = new int[10];
                    BigIntUtil.addSubtract(x2, z2, t3, t4);
                    BigIntUtil.square(t3, t3);
                    BigIntUtil.square(t4, t4);
                    BigIntUtil.multiply(t3, t4, x2);
                    BigIntUtil.subtract(t3, t4, t3);
                    BigIntUtil.multiplyA24(t3, z2);
                    BigIntUtil.add(z2, t4, z2);
                    BigIntUtil.multiply(z2, t3, z2);
                }
                // Converts to affine form by computing x2 / z2 through an inversion, then
                // normalizes before encoding.
                BigIntUtil.invert(z2, z2);
                BigIntUtil.multiply(x2, z2, x2);
                BigIntUtil.normalize(x2);
                // Writes the low and high five limbs as two 16-byte halves, filling buf[off]
                // through buf[off+31].
                BigIntUtil.encode(0, off, buf, x2);
                BigIntUtil.encode(5, off + 16, buf, x2);
                int result = 0;
                for (int i = 0; i < 32; i++)
                {
                    result |= buf[off + i];
                }
                // An all-zero output is rejected, though buf still holds those zero bytes when the
                // exception is thrown.
                if (result == 0)
                {
                    throw new IllegalStateException("X25519 agreement failed");
                }
                return;
            }
            swap = word;
        }
    }

    @Override
    public final int getAgreementSize()
    {
        // Matches the 32 bytes calculateAgreement writes.
        return 32;
    }

    @Override
    public final void precomputeTable(long[] values)
    {
        if (key == null)
        {
            // First call allocates the table, and entry 0 stays all zero.
            key = new long[256][4];
        }
        else
        {
            long[] a = ((long[][])key)[1], b = values;
            // If entry 1 already equals the requested value, the table is current and is not
            // rebuilt. The XORs compare all four words in one expression.
            if (((a[0] ^ b[0]) | (a[1] ^ b[1]) | (a[2] ^ b[2]) | (a[3] ^ b[3])) == 0L)
            {
                return;
            }
        }

        long[][] table = (long[][])key;

        CloseUtil.copy(values, table[1]);
        // Each even entry i is entry i/2 shifted left one bit across the four words, with the bit
        // shifted out of the top folded back in through the 0x425 pattern. Each odd entry i+1 is
        // that entry XOR entry 1. So entry j holds j times the stored value, for example entry 3 =
        // entry 2 XOR entry 1.
        for (int i = 2; i < 256; i += 2)
        {
            long[] t1 = table[i >> 1], t2 = table[i];
            long a0 = t1[0], a1 = t1[1], a2 = t1[2], a3 = t1[3];
            // c is all ones when the top bit of the last word is set and zero otherwise, choosing
            // the fold without a branch.
            long c = a3 >> 63;
            t2[0] = (a0 << 1) ^ (c & 0x0000000000000425L);
            t2[1] = (a1 << 1) | (a0 >>> 63);
            t2[2] = (a2 << 1) | (a1 >>> 63);
            t2[3] = (a3 << 1) | (a2 >>> 63);

            CloseUtil.xor(t2, table[1], table[i + 1]);
        }
    }

    @Override
    public final void scalarMultiply(long[] values)
    {
        long[] n = new long[4];
        long[][] table = (long[][])key;
        {
            // Starts from the table entry for the most significant byte, the top byte of
            // values[3].
            int w = (int)(values[3] >>> 56);
            CloseUtil.copy(table[w & 0xff], n);
        }
        // For each lower byte from 30 down to 0, the loop shifts the accumulator left 8 bits and
        // folds the byte leaving the top back in with shifts of 0, 2, 5 and 10, the bits of 0x425.
        // It then XORs in the table entry for that byte.
        for (int i = 30; i >= 0; --i)
        {
            long z0 = n[0], z1 = n[1], z2 = n[2], z3 = n[3];
            long z3Hi = z3 >>> 56;
            n[0] = (z0 << 8) ^ z3Hi ^ (z3Hi << 2) ^ (z3Hi << 5) ^ (z3Hi << 10);
            n[1] = (z1 << 8) | (z0 >>> 56);
            n[2] = (z2 << 8) | (z1 >>> 56);
            n[3] = (z3 << 8) | (z2 >>> 56);

            // Byte i sits in word i/8 at bit offset 8*(i mod 8). For example, i = 30 reads bits
            // 48..55 of values[3].
            int w = (int)(values[i >>> 3] >>> ((i & 7) << 3));
            CloseUtil.xor(table[w & 0xff], n, n);
        }
        // The product overwrites the input array.
        CloseUtil.copy(n, values);
    }

    public final boolean isInvalidKeyState()
    {
        TaskHost envelope = (TaskHost) key;
        // Returns true only when no session id is set and debug logging is enabled for the host's
        // log tag. checkInitialized runs before the tag is read.
        if (TextUtils.isEmpty(envelope.sessionId)) {
            LogTagSource logTag = envelope.logSource;
            TaskHost.checkInitialized(logTag);
            if (Log.isLoggable(logTag.getTag(), Log.DEBUG))
            {
                return true;
            }
        }
        return false;
    }

    public X25519KeyExchange(TaskHost envelope)
    {
        this.key = envelope;
    }

    public X25519KeyExchange()
    {

    }
}
