/*
 * Background loop that calls decodeNext on its decoder until it returns false, which happens after
 * release or after a stored decode error. An interrupt while waiting is rethrown as
 * IllegalStateException.
 */
package unnamed;

public final class DecodeThread extends Thread {
    public final SimpleDecoder decoder;

    public DecodeThread(SimpleSubtitleDecoder simpleDecoder) {
        this.decoder = simpleDecoder;
    }

    @Override
    public final void run() {
        SimpleDecoder simpleDecoder = this.decoder;
        while (true) {
            try {
                if (!simpleDecoder.decodeNext()) {
                    return;
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
