package unnamed

import com.google.zxing.Result

/** Told once whether a code was read from a picture. */
interface DecodeCallback {
    fun onDecodeSucceeded(rawResult: Result)
    fun onDecodeFailed()
}
