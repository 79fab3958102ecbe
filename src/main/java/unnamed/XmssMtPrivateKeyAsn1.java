/*
 * Converts a layered private key between its fields and a nested ASN.1 structure of octet strings.
 * One constructor parses a seven-element sequence, another builds the key from short and int
 * arrays, and toAsn1Primitive writes the same seven-element layout back. Layer objects are rebuilt
 * from per-layer tree, auth, key and root data paired with consecutive bytes of algorithmIndex, so
 * the layer count follows algorithmIndex rather than the encoded layer list.
 */
package unnamed;

public final class XmssMtPrivateKeyAsn1
    extends AsnBase {

    /**
     * At most one of version and keyIdentifier is non-null after construction; encoding writes
     * version when it is set, otherwise keyIdentifier.
     */
    public AsnInteger version;
    public AsnIdentifier keyIdentifier;
    public final byte[][] secretKeys;
    public final byte[] secretSeed;
    public final byte[][] publicSeeds;
    public final byte[] publicSeed;
    public final byte[] algorithmIndex;
    public final KeyLayer[] layers;

    public XmssMtPrivateKeyAsn1(AsnSequence seq) {

        super();

        // Element 0 is a version INTEGER or, failing that, is read as an identifier.
        if (seq.getObjectAt(0) instanceof AsnInteger) {
            version = AsnInteger.getInstance(seq.getObjectAt(0));
        } else {
            keyIdentifier = AsnIdentifier.getInstance(seq.getObjectAt(0));
        }

        // Each secret key is one octet string in element 1; element 3 holds the public seeds the
        // same way.
        AsnSequence seq_secretKeys = (AsnSequence) seq.getObjectAt(1);
        secretKeys = new byte[seq_secretKeys.size()][];

        for (int i = 0; i < seq_secretKeys.size(); i++) {
            secretKeys[i] = ((AsnOctetString) seq_secretKeys.getObjectAt(i)).octets;
        }


        // Elements 2, 4 and 5 are each a sequence wrapping a single octet string, and only its
        // first entry is read.
        secretSeed = ((AsnOctetString) ((AsnSequence) seq.getObjectAt(2)).getObjectAt(0)).octets;

        AsnSequence seq_publicSeeds = (AsnSequence) seq.getObjectAt(3);
        publicSeeds = new byte[seq_publicSeeds.size()][];

        for (int i = 0; i < seq_publicSeeds.size(); i++) {
            publicSeeds[i] = ((AsnOctetString) seq_publicSeeds.getObjectAt(i)).octets;
        }

        publicSeed = ((AsnOctetString) ((AsnSequence) seq.getObjectAt(4)).getObjectAt(0)).octets;

        algorithmIndex = ((AsnOctetString) ((AsnSequence) seq.getObjectAt(5)).getObjectAt(0)).octets;

        // Element 6 lists layers, each a sequence of tree (nested lists), auth (nested lists), key
        // (list) and root (one octet string). These are collected into parallel arrays indexed by
        // layer.
        AsnSequence seq_layers = (AsnSequence) seq.getObjectAt(6);
        byte[][][][] tree_layers = new byte[seq_layers.size()][][][];
        byte[][][][] auth_layers = new byte[seq_layers.size()][][][];
        byte[][][] key_layers = new byte[seq_layers.size()][][];
        byte[][] rootlist_layers = new byte[seq_layers.size()][];

        for (int i = 0; i < seq_layers.size(); i++) {

            AsnSequence seq_layer = (AsnSequence) seq_layers.getObjectAt(i);

            AsnSequence seq_layer_tree = (AsnSequence) seq_layer.getObjectAt(0);
            tree_layers[i] = new byte[seq_layer_tree.size()][][];
            for (int k = 0; k < seq_layer_tree.size(); k++) {
                AsnSequence seq_layer_tree_subset = (AsnSequence) seq_layer_tree.getObjectAt(k);
                tree_layers[i][k] = new byte[seq_layer_tree_subset.size()][];
                for (int l = 0; l < seq_layer_tree_subset.size(); l++) {
                    AsnOctetString field_member = (AsnOctetString) seq_layer_tree_subset.getObjectAt(l);
                    tree_layers[i][k][l] = field_member.octets;
                }
            }

            AsnSequence seq_layer_auth = (AsnSequence) seq_layer.getObjectAt(1);
            auth_layers[i] = new byte[seq_layer_auth.size()][][];
            for (int k = 0; k < seq_layer_auth.size(); k++) {
                AsnSequence seq_layer_auth_subset = (AsnSequence) seq_layer_auth.getObjectAt(k);
                auth_layers[i][k] = new byte[seq_layer_auth_subset.size()][];
                for (int l = 0; l < seq_layer_auth_subset.size(); l++) {
                    AsnOctetString field_member = (AsnOctetString) seq_layer_auth_subset.getObjectAt(l);
                    auth_layers[i][k][l] = field_member.octets;
                }
            }

            AsnSequence seq_layer_key = (AsnSequence) seq_layer.getObjectAt(2);
            key_layers[i] = new byte[seq_layer_key.size()][];
            for (int k = 0; k < seq_layer_key.size(); k++) {
                AsnOctetString field_member = (AsnOctetString) seq_layer_key.getObjectAt(k);
                key_layers[i][k] = field_member.octets;
            }

            AsnOctetString root_layer = (AsnOctetString) seq_layer.getObjectAt(3);
            rootlist_layers[i] = root_layer.octets;
        }

        // One layer is made per adjacent pair of algorithmIndex bytes: {3,5,7} yields layers (3,5)
        // and (5,7) from parsed layers 0 and 1. So at least algorithmIndex.length - 1 encoded
        // layers are needed, any extra ones are dropped, and algorithmIndex must not be empty.
        layers = new KeyLayer[algorithmIndex.length - 1];

        for (int i = 0; i < algorithmIndex.length - 1; i++) {
            layers[i] = new KeyLayer(
                algorithmIndex[i],
                algorithmIndex[i + 1],
                MathUtil.toShortArray3d(tree_layers[i]),
                MathUtil.toShortArray3d(auth_layers[i]),
                MathUtil.toShortArray2d(key_layers[i]),
                MathUtil.toShortArray(rootlist_layers[i]));
        }

    }

    public XmssMtPrivateKeyAsn1(short[][] wotsPlusSecretKeys, short[] SecretSeed, short[][] wots_public_Keys, short[] public_Seed, int[] algorithmIndex, KeyLayer[] layers) {
        // Always tags the key with version 1, so keyIdentifier stays null.
        this.version = new AsnInteger(1L);
        this.secretKeys = MathUtil.toByteArray2d(wotsPlusSecretKeys);
        this.secretSeed = MathUtil.toByteArray(SecretSeed);
        this.publicSeeds = MathUtil.toByteArray2d(wots_public_Keys);
        this.publicSeed = MathUtil.toByteArray(public_Seed);

        // Each index is narrowed to a byte, keeping its low 8 bits: 300 becomes 44, and 200 reads
        // back as -56.
        byte[] help = new byte[algorithmIndex.length];
        for (int i = 0; i < algorithmIndex.length; i++) {
            help[i] = (byte) algorithmIndex[i];
        }

        this.algorithmIndex = help;
        // For the encoding to parse back into the same layers, layers.length must equal
        // algorithmIndex.length - 1.
        this.layers = layers;
    }

    @Override
    public final AsnPrimitive toAsn1Primitive() {

        AsnVector v = new AsnVector();
        // Element 0 reuses whichever of version and keyIdentifier was set.
        v.add(version != null ? version : keyIdentifier);


        AsnVector v2 = new AsnVector();
        for (int i = 0; i < secretKeys.length; i++) {
            v2.add(new DerOctetString(secretKeys[i]));
        }
        v.add(new DerSequence(v2));

        // Single seeds and the index bytes are wrapped in one-element sequences, matching what the
        // parser unwraps.
        AsnVector v3 = new AsnVector();
        v3.add(new DerOctetString(secretSeed));
        v.add(new DerSequence(v3));

        AsnVector v4 = new AsnVector();
        for (int i = 0; i < publicSeeds.length; i++) {
            v4.add(new DerOctetString(publicSeeds[i]));
        }
        v.add(new DerSequence(v4));

        AsnVector v5 = new AsnVector();
        v5.add(new DerOctetString(publicSeed));
        v.add(new DerSequence(v5));

        AsnVector v6 = new AsnVector();
        v6.add(new DerOctetString(algorithmIndex));
        v.add(new DerSequence(v6));

        AsnVector v7 = new AsnVector();
        // Each layer is written as alpha, beta, gamma and eta coefficients in the tree, auth, key
        // and root positions the parser reads. The algorithm index pair is not stored per layer
        // and is recovered from algorithmIndex.
        for (int i = 0; i < layers.length; i++) {
            AsnVector v8 = new AsnVector();

            byte[][][] help = MathUtil.toByteArray3d(layers[i].alphaCoeffs);
            AsnVector v9 = new AsnVector();
            for (int j = 0; j < help.length; j++) {
                AsnVector v10 = new AsnVector();
                for (int l = 0; l < help[j].length; l++) {
                    v10.add(new DerOctetString(help[j][l]));
                }
                v9.add(new DerSequence(v10));
            }
            v8.add(new DerSequence(v9));

            byte[][][] help2 = MathUtil.toByteArray3d(layers[i].betaCoeffs);
            AsnVector v11 = new AsnVector();
            for (int j = 0; j < help2.length; j++) {
                AsnVector v12 = new AsnVector();
                for (int l = 0; l < help2[j].length; l++) {
                    v12.add(new DerOctetString(help2[j][l]));
                }
                v11.add(new DerSequence(v12));
            }
            v8.add(new DerSequence(v11));

            byte[][] help3 = MathUtil.toByteArray2d(layers[i].gammaCoeffs);
            AsnVector v13 = new AsnVector();
            for (int j = 0; j < help3.length; j++) {
                v13.add(new DerOctetString(help3[j]));
            }
            v8.add(new DerSequence(v13));

            // The root is written as a bare octet string, not wrapped in a sequence.
            v8.add(new DerOctetString(MathUtil.toByteArray(layers[i].etaCoeffs)));
            v7.add(new DerSequence(v8));
        }
        v.add(new DerSequence(v7));

        return new DerSequence(v);
    }
}
