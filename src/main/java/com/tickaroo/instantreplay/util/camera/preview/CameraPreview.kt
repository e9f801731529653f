/*
 * Renders the back camera's frames with OpenGL both to an on-screen texture view and to a circular
 * encoder's input surface. The object registers itself as its view's surface callback, and
 * openCamera configures the device. Preview starts only once the view's texture is available and
 * circularEncoder has been set, in either order, through the shared readyForPreview flag. Each new
 * camera frame is reported to camCallback, while drawFrame copies the latest frame to the display
 * when visible and always to the encoder. pause releases the camera and all GL objects so a later
 * surface event can rebuild them.
 */
package com.tickaroo.instantreplay.util.camera.preview

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.view.Surface
import android.view.WindowManager
import com.tickaroo.instantreplay.util.camera.CameraUtils
import com.tickaroo.instantreplay.util.camera.util.EglCore
import com.tickaroo.instantreplay.util.camera.util.FullFrameRect
import com.tickaroo.instantreplay.util.camera.util.Texture2dProgram
import com.tickaroo.instantreplay.util.camera.util.WindowSurface
import com.tickaroo.instantreplay.util.encoder.CircularEncoder
import com.tickaroo.onair.utils.TikOnAirUtils
import java.io.IOException

class CameraPreview(private val context: Context, private val videoWidth: Int, private val videoHeight: Int,
                    private val videoFps: Int, private val surface: CameraPreviewSurface,
                    private val camCallback: CameraPreviewCallback) : SurfaceTexture.OnFrameAvailableListener, CameraPreviewSurfaceCallbacks {

  private var displaySurface: WindowSurface? = null
  private var encoderSurface: WindowSurface? = null
  private var eglCore: EglCore? = null
  private var fullFrameBlit: FullFrameRect? = null
  private var cameraTexture: SurfaceTexture? = null
  private var textureId: Int? = null
  private var camera: Camera? = null
  private var cameraPreviewThousandFps: Int = 0
  /**
   * Whichever start event comes first (surface ready or encoder set) sets this, and the second one
   * actually starts the preview.
   */
  private var readyForPreview = false
  private val tmpMatrix = FloatArray(16)
  
  private var actualWidth: Int = 0
  private var actualHeight: Int = 0
  private var flashMode = FlashMode.Off

  init {
    surface.callbacks = this
  }

  fun getFlashMode() = flashMode

  var circularEncoder: CircularEncoder? = null
        set(value) {
          field = value
          if(readyForPreview) {
            startPreview()
          } else {
            readyForPreview = true
          }

        }

  fun openCamera() {
    // Repeated calls keep the camera that is already open.
    if(camera != null) return


    val info = Camera.CameraInfo()
    val numCameras = Camera.getNumberOfCameras()
    for(i in 0..(numCameras - 1)) {
      Camera.getCameraInfo(i, info)
      if(info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        camera = Camera.open(i)
        break
      }
    }
    // No back-facing camera was found, so fall back to the default camera; if that also yields
    // none, the next line throws.
    if(camera == null) {
      camera = Camera.open()
    }
    val cam = camera ?: throw RuntimeException("Unable to open camera")
    val parms = cam.parameters
    val size = TikOnAirUtils.getOptimalPreviewSize(parms, videoWidth, videoHeight)
    parms.setPreviewSize(size.width, size.height)
    actualWidth = size.width
    actualHeight = size.height
    // The requested rate goes in as fps times 1000, e.g. 30 fps becomes 30000, and the chosen
    // fixed rate is kept in the same unit.
    cameraPreviewThousandFps = CameraUtils.chooseFixedPreviewFps(parms, videoFps * 1000)

    parms.setRecordingHint(true)
    if(parms.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      parms.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
    }

    cam.setParameters(parms)

    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = wm.defaultDisplay
    // The natural portrait orientation rotates the image 90 degrees and reverse landscape 180;
    // other rotations keep the sensor orientation.
    if(dm.rotation == Surface.ROTATION_0) {
      cam.setDisplayOrientation(90)
      parms.setRotation(90)
    } else if(dm.rotation == Surface.ROTATION_270) {
      cam.setDisplayOrientation(180)
      parms.setRotation(180)
    }
    camCallback.updateButtons()
    camCallback.updateDimensions(actualWidth, actualHeight)
  }

  fun pause() {
    releaseCamera()

    cameraTexture?.release()
    cameraTexture = null
    displaySurface?.release()
    displaySurface = null
    fullFrameBlit?.release(false)
    fullFrameBlit = null
    eglCore?.release()
    eglCore = null
  }

  fun toggleFlash(): FlashMode {
    flashMode = when(flashMode) {
      FlashMode.On -> FlashMode.Off
      FlashMode.Off -> FlashMode.On
    }

    // Read-modify-write of the parameters; with no open camera only the stored mode changes.
    camera?.parameters?.let { parameters ->
      parameters.flashMode = if(flashMode == FlashMode.On) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
      camera!!.parameters = parameters
    }
    camCallback.updateButtons()
    return flashMode
  }

  fun supportsTorch() = TikOnAirUtils.supportsTorch(camera?.parameters)

  private fun releaseCamera() {
    camera?.stopPreview()
    camera?.release()
    camera = null
  }

  private fun startPreview() {
    if(readyForPreview) {
      camera?.let { cam ->
        try {
          cam.setPreviewTexture(cameraTexture)
        } catch(e: IOException) {
          e.printStackTrace()
        }
        cam.startPreview()
        camCallback.onPreviewStart()
      }

      // Needs eglCore and circularEncoder to be set; it wraps the encoder's input surface so
      // drawFrame can render into it.
      encoderSurface = WindowSurface(eglCore!!, circularEncoder!!.inputSurface, true)
    } else {
      readyForPreview = true
    }
  }

  fun drawFrame() {
    // Nothing is drawn before the surface has arrived or after pause.
    if(eglCore == null) return

    // Latches the newest camera image into the texture; the matrix then maps texture coordinates
    // for that image.
    cameraTexture?.updateTexImage()
    cameraTexture?.getTransformMatrix(tmpMatrix)

    if(camCallback.isVisible()) {
      displaySurface?.makeCurrent()
      GLES20.glViewport(0, 0, surface.width, surface.height)
      fullFrameBlit?.drawFrame(textureId!!, tmpMatrix)
      displaySurface?.swapBuffers()
    }

    encoderSurface?.makeCurrent()
    // The encoder gets the chosen camera preview size, while the display uses the view's size.
    GLES20.glViewport(0, 0, actualWidth, actualHeight)
    fullFrameBlit?.drawFrame(textureId!!, tmpMatrix)
    circularEncoder!!.frameAvailableSoon()
    // Stamps the encoded frame with the camera frame's timestamp rather than the drawing time.
    encoderSurface?.setPresentationTime(cameraTexture!!.timestamp)
    encoderSurface?.swapBuffers()
  }

  override fun onSurfaceAvaible(texture: SurfaceTexture?) {
    // Ignores repeat notifications until pause clears the display surface.
    if(displaySurface != null) return

    // The recordable flag lets the same EGL context render into the encoder's surface.
    eglCore = EglCore(null, EglCore.FLAG_RECORDABLE)
    displaySurface = WindowSurface(eglCore!!,  texture!!)
    displaySurface!!.makeCurrent()

    fullFrameBlit = FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
    textureId = fullFrameBlit!!.createTextureObject()
    cameraTexture = SurfaceTexture(textureId!!)
    cameraTexture!!.setOnFrameAvailableListener(this)
    
    startPreview()
  }

  override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
    // Only notifies; rendering happens when drawFrame is called.
    camCallback.onFrameAvaible()
  }

  enum class FlashMode { On, Off }

}
