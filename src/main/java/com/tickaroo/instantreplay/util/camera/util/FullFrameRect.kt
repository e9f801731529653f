/*
 * Pairs a Texture2dProgram with fixed full-screen geometry. Four corner vertices in clip space are
 * drawn as a strip with matching texture coordinates and an identity MVP matrix, so drawFrame only
 * has to supply the texture and its transform.
 */
package com.tickaroo.instantreplay.util.camera.util

import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws a texture over the whole viewport with its program.
 */
class FullFrameRect(private val program: Texture2dProgram) {

    private val vertices = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    private val texCoords = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    fun createTextureObject(): Int = program.createTextureObject()

    fun drawFrame(textureId: Int, texMatrix: FloatArray) {
        program.draw(identity, vertices, texMatrix, texCoords, textureId)
    }

    /** With doEglCleanup the program is deleted too, which needs the EGL context current. */
    fun release(doEglCleanup: Boolean) {
        if (doEglCleanup) {
            program.release()
        }
    }

    /**
     * glVertexAttribPointer reads from direct buffers in native byte order; position(0) rewinds
     * after put, so drawing starts at the first value.
     */
    private fun floatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
