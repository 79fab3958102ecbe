/*
 * Shows frames on an EGL window surface built over the attached source's surface. attachSurface
 * must run first, since present and release use the lateinit windowSurface. release frees that
 * surface before the EGL core.
 */
package unnamed

import android.opengl.EGL14

class EglSurfacePresenter : RenderStage {

    override val type: SeekType = SeekType.Default

    private lateinit var windowSurface: EglWindowSurface
    private val eglCore = EglCore(EGL14.EGL_NO_CONTEXT)

    override fun attachSurface(s: SeekType) {
        windowSurface = EglWindowSurface(eglCore, (s as FrameSourceSurface).surface!!)
        windowSurface.makeCurrent()
    }

    override fun release() {
        windowSurface.release()
        eglCore.release()
    }

    override fun present(state: SeekState.Progress<Long>, z: Boolean): SeekState<SeekValue> {
        return when (state) {
            is SeekState.Idle -> SeekState.Idle(SeekValue.Empty)
            else -> {
                // Scales state.value by 1000, so 40 becomes 40000.
                val ts = state.value * 1000
                windowSurface.setPresentationTime(ts)
                windowSurface.swapBuffers()
                SeekState.Progress(SeekValue.Empty)
            }
        }
    }
}
