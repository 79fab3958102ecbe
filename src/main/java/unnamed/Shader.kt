/*
 * Compiles one OpenGL ES 2.0 shader of the given type from source and keeps its handle. On a
 * compile failure the shader is deleted and a RuntimeException carries the info log and the
 * source.
 */
package unnamed

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

class Shader(type: Int, source: String) {
    val handle: Int

    init {
        val shader = GLES20.glCreateShader(type)
        Egloo.checkGlError("glCreateShader type=$type")
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)

        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            val message = "Could not compile shader $type: " +
                "'${GLES20.glGetShaderInfoLog(shader)}'" +
                " source: $source"

            GLES20.glDeleteShader(shader)
            throw RuntimeException(message)
        }
        handle = shader
    }
}
