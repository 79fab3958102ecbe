package unnamed

/**
 * Common base class for EGL rendering surfaces.
 */
abstract class EglSurfaceBase(eglCore: EglCore, surface: EglSurfaceTarget) : EglRenderSurface(eglCore, surface)
