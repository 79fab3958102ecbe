/*
 * Wraps a possibly null EGLContext so that holders are equal and hash alike exactly when their
 * native contexts are equal; two null-context holders count as equal.
 */
package unnamed

import android.opengl.EGLContext

/**
 * 封装EGL上下文
 *
 * @property nativeContext 原生EGL上下文对象
 */
class EglContextHolder(val nativeContext: EGLContext?) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContextHolder) return false

        if (nativeContext != other.nativeContext) return false

        return true
    }

    override fun hashCode(): Int {
        return nativeContext?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglContext(native=$nativeContext)"
    }
}
