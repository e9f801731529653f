/*
 * Holds at most one EGLSurface created through an EglCore and forwards the make-current, swap and
 * timestamp calls to it. The surface must be created before those calls, and released before
 * another one can be created.
 */
package com.tickaroo.instantreplay.util.camera.util

import android.opengl.EGL14
import android.opengl.EGLSurface

/**
 * One EGL surface of an EglCore.
 */
open class EglSurfaceBase(protected var mEglCore: EglCore) {

    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    fun createWindowSurface(surface: Any) {
        if (eglSurface !== EGL14.EGL_NO_SURFACE) {
            throw IllegalStateException("surface already created")
        }
        eglSurface = mEglCore.createWindowSurface(surface)
    }

    fun releaseEglSurface() {
        mEglCore.releaseSurface(eglSurface)
        // Resetting to EGL_NO_SURFACE lets createWindowSurface be called again.
        eglSurface = EGL14.EGL_NO_SURFACE
    }

    fun makeCurrent() = mEglCore.makeCurrent(eglSurface)

    fun swapBuffers(): Boolean = mEglCore.swapBuffers(eglSurface)

    fun setPresentationTime(nsecs: Long) = mEglCore.setPresentationTime(eglSurface, nsecs)
}
