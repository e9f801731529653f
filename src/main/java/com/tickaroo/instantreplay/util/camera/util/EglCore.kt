/*
 * Wraps EGL14 setup for one display. The constructor initializes the default display, picks an
 * 8-bit RGBA config that can render GLES 2 (marked recordable when FLAG_RECORDABLE is set), and
 * creates a GLES 2 context that shares with sharedContext if one is given. Window surfaces made
 * from that config are created, made current, swapped and destroyed through this class, and
 * release tears down the context and the display. EGL's current context is per thread, so
 * makeCurrent and the drawing that follows it must run on the same thread.
 */
package com.tickaroo.instantreplay.util.camera.util

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface

/**
 * EGL display, config and GLES 2 context; with FLAG_RECORDABLE the config can feed a MediaCodec
 * input surface.
 */
class EglCore(sharedContext: EGLContext?, flags: Int) {

    private var display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    private var context: EGLContext = EGL14.EGL_NO_CONTEXT
    private val config: EGLConfig

    init {
        val version = IntArray(2)
        // eglInitialize writes the major version into version[0] and the minor into version[1]; a
        // missing display or a failed call aborts construction.
        if (display === EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw RuntimeException("unable to initialize EGL14")
        }
        val attributes = intArrayOf(EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, if (flags and FLAG_RECORDABLE != 0) 1 else 0, EGL14.EGL_NONE)
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Only one config is asked for; a count of zero means nothing matched the attribute list.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw RuntimeException("unable to find an EGL config")
        }
        config = configs[0]!!
        context = EGL14.eglCreateContext(display, config, sharedContext ?: EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        // eglCreateContext reports failure through eglGetError, which check turns into an
        // exception with the error code in hex.
        check("eglCreateContext")
    }

    fun release() {
        if (display !== EGL14.EGL_NO_DISPLAY) {
            // Unbinding first lets the context be destroyed right away, instead of only when it
            // stops being current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }
        // Resetting both fields makes a second call to release skip the EGL teardown.
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
    }

    /** An EGL surface on a Surface or SurfaceTexture. */
    fun createWindowSurface(surface: Any): EGLSurface {
        val eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        check("eglCreateWindowSurface")
        return eglSurface ?: throw RuntimeException("surface was null")
    }

    fun releaseSurface(eglSurface: EGLSurface) {
        EGL14.eglDestroySurface(display, eglSurface)
    }

    fun makeCurrent(eglSurface: EGLSurface) {
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    fun swapBuffers(eglSurface: EGLSurface): Boolean = EGL14.eglSwapBuffers(display, eglSurface)

    /** The time stamp the encoder gives the next frame swapped to the surface. */
    fun setPresentationTime(eglSurface: EGLSurface, nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nsecs)
    }

    private fun check(what: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException(what + ": EGL error 0x" + Integer.toHexString(error))
        }
    }

    companion object {
        const val FLAG_RECORDABLE = 0x01
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
