/*
 * Wraps an Android Surface in an EGL window surface. The companion creates the EGL handle before
 * the superclass constructor runs, and release() destroys it and resets the handle.
 */
package unnamed

import android.opengl.EGL14
import android.view.Surface

/**
 * EGL window surface.
 *
 * It's good practice to explicitly release() the surface, preferably from a "finally" block.
 */
class EglWindowSurface(eglCore: EglCore, var surface: Surface?):EglSurface(eglCore,createWindowSurface(eglCore,surface)) {
    /**
     * Fixed at false, so release() never releases or clears the Surface itself.
     */
    val ownsSurface: Boolean = false

    companion object{
        /**
         * Passes an attribute list holding only EGL_NONE, which means default attributes. The !!
         * throws if eglCore has no config, and a NO_SURFACE result throws RuntimeException.
         */
        private fun createWindowSurface(eglCore: EglCore,surface: Surface?):EglSurfaceHandle {
            val surfaceAttribs = intArrayOf(EglConstants.EGL_NONE)
            val eglSurface = EglSurfaceHandle(EGL14.eglCreateWindowSurface(eglCore.display.eGLDisplay,eglCore.config!!.eGLConfig, surface,surfaceAttribs, 0))
            EglUtils.checkEglError("eglCreateWindowSurface")
            if (eglSurface === EglConstants.NO_SURFACE) {
                throw RuntimeException("surface was null")
            }
            return eglSurface
        }
    }
    fun release() {
        EGL14.eglDestroySurface(eglCore.display.eGLDisplay, eglSurface.eGLSurface)
        // Marks the handle as gone after destruction.
        eglSurface = EglConstants.NO_SURFACE
        if(ownsSurface){
            surface?.release()
            surface = null
        }
    }




}
