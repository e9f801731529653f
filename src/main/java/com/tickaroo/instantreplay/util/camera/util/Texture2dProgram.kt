/*
 * Compiles and links a GLES 2 program at construction, so the object must be built on a thread
 * with a current EGL context; it also caches the program's attribute and uniform locations.
 * createTextureObject makes an external OES texture for a stream source such as a SurfaceTexture.
 * draw binds that texture, uploads the MVP and texture matrices, feeds the vertex and
 * texture-coordinate buffers, draws, and then unbinds everything. The vertex shader applies
 * uTexMatrix to each texture coordinate, and the fragment shader samples the external texture at
 * the result.
 */
package com.tickaroo.instantreplay.util.camera.util

import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * GLES 2 program that draws a texture (an external camera texture for TEXTURE_EXT) through a
 * texture transform matrix.
 */
class Texture2dProgram(programType: ProgramType) {

    enum class ProgramType { TEXTURE_EXT }

    private val program: Int = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT)
    /**
     * These lookups run only after createProgram returned, and createProgram throws when linking
     * fails, so they never query a failed program.
     */
    private val positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
    private val textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")
    private val mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
    private val texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")

    fun release() {
        GLES20.glDeleteProgram(program)
    }

    fun createTextureObject(): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        // Nearest filtering for minification and linear for magnification; clamping keeps samples
        // at the edges from wrapping to the opposite side.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        return textures[0]
    }

    /** Draws the vertices (two floats each) as a triangle strip. */
    fun draw(mvpMatrix: FloatArray, vertices: FloatBuffer, texMatrix: FloatArray, texCoords: FloatBuffer, textureId: Int) {
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)
        GLES20.glEnableVertexAttribArray(positionLocation)
        // Stride 8 is two 4-byte floats, which matches the size of 2 components per vertex.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, vertices)
        GLES20.glEnableVertexAttribArray(textureCoordLocation)
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoords)
        // The vertex count comes from the buffer: eight floats give four vertices, a quad drawn as
        // two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertices.capacity() / 2)
        // Disabling the arrays and unbinding the texture and the program leaves no state behind
        // for other GL code on this context.
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(textureCoordLocation)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }

    companion object {
        private const val VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n"
        private const val FRAGMENT_SHADER_EXT = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n" +
            "varying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"

        private fun createProgram(vertexSource: String, fragmentSource: String): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource))
            GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource))
            // Both shaders stay attached to the program; if linking fails, the program is deleted
            // and the exception carries its info log.
            GLES20.glLinkProgram(program)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] != GLES20.GL_TRUE) {
                val log = GLES20.glGetProgramInfoLog(program)
                GLES20.glDeleteProgram(program)
                throw RuntimeException("could not link program: $log")
            }
            return program
        }

        private fun loadShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            // A compile status of 0 means failure; the shader is deleted and its log goes into the
            // exception.
            if (status[0] == 0) {
                val log = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                throw RuntimeException("could not compile shader $type: $log")
            }
            return shader
        }
    }
}
