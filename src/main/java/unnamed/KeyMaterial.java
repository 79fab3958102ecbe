/*
 * Holds a parameter set, a size and two byte arrays. Both arrays pass through ArraySupport.copyOf
 * when stored and again on each read.
 */
package unnamed;

public final class KeyMaterial implements CryptoParameters {
	public final ParameterSet params;
	public final byte[] firstBytes;
	public final byte[] secondBytes;
	/**
	 * Stored as given, with no range check.
	 */
	public final int size;

	public KeyMaterial(ParameterSet params, int size, byte[] firstBytes, byte[] secondBytes) {
		this.params = params;
		this.firstBytes = ArraySupport.copyOf(firstBytes);
		this.size = size;
		this.secondBytes = ArraySupport.copyOf(secondBytes);
	}

	public final byte[] getSecondBytes() {
		return ArraySupport.copyOf(secondBytes);
	}

	public final byte[] getFirstBytes() {
		return ArraySupport.copyOf(firstBytes);
	}

	public KeyMaterial() {
		throw null;
	}
}
