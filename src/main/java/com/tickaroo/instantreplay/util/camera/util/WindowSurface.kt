package com.tickaroo.instantreplay.util.camera.util

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * Recordable EGL window surface.
 *
 * It's good practice to explicitly release() the surface, preferably from a "finally" block.
 */
class WindowSurface : EglSurfaceBase {
    private var mSurface: Surface? = null
    private var mReleaseSurface = false

    /**
     * The EGL surface is created before the fields are set, so a failed create leaves no Surface
     * recorded for release() or recreate().
     */
    constructor(eglCore: EglCore, surface: Surface, releaseSurface: Boolean) : super(eglCore) {
        createWindowSurface(surface)
        mSurface = surface
        mReleaseSurface = releaseSurface
    }

    /**
     * Associates an EGL surface with the native window surface.
     *
     * Set releaseSurface to true if you want the Surface to be released when release() is called.
     * This is convenient, but can interfere With framework classes that expect to manage the
     * Surface themselves (e.g., if you release a SurfaceView's Surface, the SurfaceView won't
     * stop sending you frames).
     *
     * @param surface The surface we want to draw into.
     */
    /**
     * Associates an EGL surface with the SurfaceTexture.
     */
    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(eglCore) {
        // mSurface stays null on this path, so release() leaves the SurfaceTexture alone and
        // recreate() throws.
        createWindowSurface(surfaceTexture)
    }

    /**
     * Releases any resources associated with the EGL surface (and, if configured to do so,
     * with the Surface as well).
     *
     *
     * Does not require that the surface's EGL context be current.
     */
    fun release() {
        // The EGL surface goes first; the native Surface is released only afterwards, and only if
        // this object was told it owns it.
        releaseEglSurface()
        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface!!.release()
            }
            // Cleared even when not owned, so a second release() never touches the Surface again.
            mSurface = null
        }
    }

    /**
     * Recreate the EGLSurface, using the new EglBase. The caller should have already
     * freed the old EGLSurface with releaseEglSurface().
     *
     *
     * This is useful when we want to update the EGLSurface associated with a Surface.
     * For example, if we want to share with a different EGLContext, which can only
     * be done by tearing down and recreating the context. (That's handled by the caller;
     * this just creates a new EGLSurface for the Surface we were handed earlier.)
     *
     *
     * If the previous EGLSurface isn't fully destroyed, e.g. it's still current on a
     * context somewhere, the create call will fail with complaints from the Surface
     * about already being connected.
     */
    fun recreate(newEglCore: EglCore) {
        // Only the Surface constructor keeps the window handle, so a SurfaceTexture-backed
        // instance cannot be rebuilt.
        if (mSurface == null) {
            throw RuntimeException("not yet implemented for SurfaceTexture")
        }
        // Must be switched before createWindowSurface so the new EGL surface belongs to the new
        // context.
        mEglCore = newEglCore // switch to new context
        createWindowSurface(mSurface!!)
    }
}
