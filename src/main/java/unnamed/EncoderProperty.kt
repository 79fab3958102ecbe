package unnamed

import com.otaliastudios.transcoder.internal.codec.Encoder

// Notifies the encoder every time the observed value is assigned.
class EncoderProperty(val capturedValue: Int?, defaultValue: Int?, val encoder: Encoder) : ObservedProperty<Int?>(defaultValue) {
    /**
     * Old and new values are ignored; every change only passes the encoder on.
     */
    override fun afterChange(oldValue: Int?, newValue: Int?, property: PropertyInfo) {
        Encoder.l(encoder)
    }
}
