/*
 * Wraps an EGLConfig so that equality, hashing and the string form all follow the wrapped native
 * config.
 */
package unnamed

import android.opengl.EGLConfig

class EglConfigWrapper(val native: EGLConfig) {
    override fun equals(other: Any?) = 
        when {
            this === other -> true
            other !is EglConfigWrapper -> false
            native != other.native -> false
            else -> true
        }

    override fun hashCode() = native.hashCode()
    override fun toString() = "EglConfig(native=$native)"
}
