/*
 * Shows a Camera2 preview on a TextureView and records an MP4 with MediaRecorder, then hands the
 * caller either the file path or an error code and message through setResult. Control flows from
 * the surface becoming available to openCamera, then onOpened, then startPreview; a record tap
 * runs startRecording, which builds an Attempt and a session feeding both preview and recorder; a
 * second tap or the size-limit event runs stopRecording, which picks the result and finishes. Each
 * asynchronous camera callback checks a RecordingLifecycle token, so late callbacks close what
 * they got instead of touching state. Zoom, exposure and torch live in fields and are pushed into
 * the current request builder by applyCameraControls.
 */
package ru.gallatro.aske

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Range
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import java.io.File

import ru.gallatro.aske.RecordingStop.StopResolver
import ru.gallatro.aske.RecordingStop.StopResult

import unnamed.MediaTrackChecker
import unnamed.OrientationUtils

/**
 * Video capture screen.
 *
 * Uses Camera2 for live preview + MediaRecorder for video stream.
 */
class VideoRecorderActivity : Activity() {

    /**
     * Gatekeeper for all asynchronous work: begin hands out a token per phase, isActive checks it
     * later, and markFinished returns false once the screen has already settled its result, so
     * every path that ends the activity calls it first and bails out on false.
     */
    private val lifecycle = RecordingLifecycle()
    /**
     * Read from the launching intent in onCreate; both the recorder limit and the progress ring
     * use it.
     */
    private var maxFileSizeBytes: Long = DEFAULT_MAX_FILE_SIZE_BYTES

    // Views
    private lateinit var textureView: TextureView
    /**
     * Custom view that toggles its recording look and draws a 0..1 progress value.
     */
    private lateinit var recordButton: RecordButton
    private lateinit var timerText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var flashButton: ImageView
    private lateinit var exposureBar: SeekBar

    // Camera state
    private var cameraDevice: CameraDevice? = null
    /**
     * The one live session, either preview-only or preview-plus-recorder; it is replaced whenever
     * recording starts, and cleared wherever it is closed so reapplyControls never targets a
     * closed session.
     */
    private var captureSession: CameraCaptureSession? = null
    /**
     * Chosen once per openCamera and reused by startPreview for the buffer size and by
     * configureTransform for the scaling.
     */
    private var previewSize: Size? = null
    /**
     * Set only while the TextureView surface exists; onOpened closes the camera if this is false.
     */
    private var previewSurfaceAvailable = false
    private var torchOn = false
    private var hasFlash = false
    private var frontFacing = false
    /**
     * Defaults to 90 until openCamera reads the real value; it feeds both the preview transform
     * and the recorder orientation hint.
     */
    private var sensorOrientation = 90
    /**
     * Null or 0..0 means the device offers no exposure compensation, and the seek bar is hidden.
     */
    private var exposureRange: Range<Int>? = null
    /**
     * Compensation step sent as CONTROL_AE_EXPOSURE_COMPENSATION; it starts at 0 and is only
     * changed by the seek bar.
     */
    private var exposureIndex = 0

    // Recording state
    private var recording = false
    /**
     * Blocks a second startRecording while the session for the first is still being configured;
     * cleared in every session callback and failure path.
     */
    private var starting = false
    /**
     * elapsedRealtime at the moment the recorder started, the base for the on-screen timer.
     */
    private var recordStartElapsed = 0L
    /**
     * The recorder and temp file being used; non-null means cancelling must go through
     * stopRecording so the file is deleted.
     */
    private var currentAttempt: Attempt? = null
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Builder of the request currently repeating, kept so control changes can rebuild and resubmit
     * it without recreating the session.
     */
    private var previewBuilder: CaptureRequest.Builder? = null

    // Pinch zoom
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Kept between 1 and maxZoom by the scale listener; 1 means no crop.
     */
    private var zoomRatio = 1f
    /**
     * Stays 1 until openCamera reads the device limit, so pinching does nothing before then.
     */
    private var maxZoom = 1f
    /**
     * Sensor pixel array used to compute the crop region on devices older than Android R.
     */
    private var sensorActiveArray: android.graphics.Rect? = null

    // Timer tick
    private val tickRunnable = object : Runnable {
        override fun run() {
            updateTimerAndProgress()
            // Reschedules itself every 300 ms, so the timer and progress keep refreshing until
            // resetRecordingUi or onDestroy removes the callback.
            uiHandler.postDelayed(this, 300L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw under the system bars; applyWindowInsets then pushes the top bar
        // and record button clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A missing extra falls back to the 1 GiB default.
        maxFileSizeBytes = intent.getLongExtra(EXTRA_MAX_FILE_SIZE_BYTES, DEFAULT_MAX_FILE_SIZE_BYTES)

        setContentView(R.layout.activity_video_recorder)

        textureView = findViewById(R.id.video_texture)
        recordButton = findViewById(R.id.video_record_button)
        timerText = findViewById(R.id.video_timer)
        closeButton = findViewById(R.id.video_close)
        flashButton = findViewById(R.id.video_flash)

        flashButton.setOnClickListener { onFlashClick(it) }

        exposureBar = findViewById(R.id.video_exposure)
        exposureBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, progress: Int, fromUser: Boolean) {
                val range = exposureRange ?: return
                // Maps progress linearly onto the range: for -12..12 and a max of 100, progress 75
                // gives -12 + 24*75/100 = 6, and progress 50 gives 0.
                exposureIndex = range.lower + (range.upper - range.lower) * progress / sb.max
                reapplyControls()
            }
            override fun onStartTrackingTouch(sb: SeekBar) {}
            override fun onStopTrackingTouch(sb: SeekBar) {}
        })

        recordButton.setOnClickListener { onRecordClick(it) }
        closeButton.setOnClickListener { onCloseClick(it) }

        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The flag must be set before openCamera, because onOpened rejects the device when
                // no surface is available.
                previewSurfaceAvailable = true
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // Only the transform is redone here; the preview buffer size stays as chosen when
                // the camera was opened.
                configureTransform(width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                previewSurfaceAvailable = false
                closeCamera()
                if (currentAttempt != null) {
                    // A recording cannot continue without the preview surface, so the attempt is
                    // cancelled and its temp file deleted.
                    cancelAndFinish()
                }
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }

        // Pinch-to-zoom
        scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Multiplies the running ratio by the gesture step: at 1.5 a factor of 1.2 gives
                // 1.8, which is then clamped to maxZoom.
                zoomRatio = (zoomRatio * detector.scaleFactor).coerceIn(1f, maxZoom)
                reapplyControls()
                return true
            }
        })
        // The detector consumes every touch on the preview; there is no tap handling.
        textureView.setOnTouchListener { v, ev -> handleTouch(v, ev) }

        // Edge-to-edge insets
        val topBar = findViewById<android.view.View>(R.id.video_top_bar)
        val root = findViewById<android.view.View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            applyWindowInsets(topBar, root, insets)
        }
    }

    private fun applyWindowInsets(
        topBar: android.view.View,
        root: android.view.View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        topBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = systemBars.top
        }
        recordButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds 48 dp above the navigation inset, for example 48 * 3.0 = 144 px plus the inset
            // on a density-3 screen.
            bottomMargin = systemBars.bottom + (48 * resources.displayMetrics.density).toInt()
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun onRecordClick(view: android.view.View) {
        // Any stop started from this button is a normal finish, so the recording is checked and
        // returned.
        if (recording) stopRecording(Activity.RESULT_OK) else startRecording()
    }

    private fun onFlashClick(view: android.view.View) {
        torchOn = !torchOn
        flashButton.setImageResource(
            if (torchOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off
        )
        // Takes effect immediately only while a session is running; otherwise the new flag is
        // applied when the next request is built.
        reapplyControls()
    }

    private fun onCloseClick(view: android.view.View) {
        cancelAndFinish()
    }

    override fun onStart() {
        super.onStart()
        // Reopens the camera that onStop let go, once the preview surface is there again.
        if (previewSurfaceAvailable && cameraDevice == null && !lifecycle.isFinished()) openCamera()
    }

    override fun onStop() {
        // A hidden screen holds no camera: a running recording ends as a tap on stop would end it,
        // one still starting is cancelled, and the preview is closed until onStart.
        if (recording) stopRecording(Activity.RESULT_OK) else if (currentAttempt != null) cancelAndFinish()
        closeCamera()
        super.onStop()
    }

    private fun closeCamera() {
        // Invalidating first makes any session callback still in flight see its token as
        // inactive and close its session.
        lifecycle.invalidate()
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
    }

    override fun onDestroy() {
        // Marked first so camera and session callbacks arriving after destruction see the finished
        // state and close what they receive.
        lifecycle.markFinished()
        starting = false
        uiHandler.removeCallbacks(tickRunnable)
        currentAttempt?.let { attempt ->
            if (recording) {
                // MediaRecorder.stop is only valid after start, hence the recording guard; its
                // failure is ignored because the attempt is being thrown away anyway.
                try { attempt.recorder.stop() } catch (_: RuntimeException) {}
            }
            // Releases the recorder and deletes the temp file, so a destroyed screen never leaves
            // a partial video behind.
            discardAttempt(attempt)
        }
        recording = false
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        super.onDestroy()
    }

    @SuppressLint("MissingPermission") // Permission checked before call
    private fun openCamera() {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        // Both permissions are required; if either is missing, both are requested again and
        // onRequestPermissionsResult calls back into this method.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED ||
            audioPermission != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                REQUEST_PERMISSIONS
            )
            return
        }

        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        // Always takes the first camera the system lists, whatever way it faces.
        val cameraId = manager.cameraIdList.firstOrNull()
        if (cameraId == null) {
            returnWithError("NO_CAMERA", "Camera not found")
            return
        }

        val characteristics = manager.getCameraCharacteristics(cameraId)
        val configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val sizes = configMap?.getOutputSizes(SurfaceTexture::class.java)
            ?: emptyArray()

        val targetWidth = textureView.width
        val targetHeight = textureView.height
        // Uses the view's current size; if the view has not been laid out yet, choosePreviewSize
        // falls back to a 16:9 target.
        previewSize = choosePreviewSize(sizes, targetWidth, targetHeight)
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90
        frontFacing = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        flashButton.visibility = if (hasFlash) android.view.View.VISIBLE else android.view.View.GONE

        exposureRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
        // A range of 0..0 means compensation is unsupported, which is treated the same as no
        // range.
        if (exposureRange != null && (exposureRange!!.lower != 0 || exposureRange!!.upper != 0)) {
            exposureBar.visibility = android.view.View.VISIBLE
            val range = exposureRange!!
            val span = range.upper - range.lower
            // Places the thumb at the point that maps back to index 0: for -12..12 and a max of
            // 100 the progress is 12*100/24 = 50.
            exposureBar.progress = if (span > 0) -range.lower * exposureBar.max / span else exposureBar.max / 2
        } else {
            exposureBar.visibility = android.view.View.GONE
        }

        sensorActiveArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        // On Android R and later the zoom-ratio range is used; before that, the maximum digital
        // zoom, which feeds the crop-region path in applyCameraControls.
        maxZoom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)?.upper ?: 1f
        } else {
            characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
        }

        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // The device can open after the screen finished or the surface vanished, in which
                // case it is closed right away and never stored.
                if (lifecycle.isFinished() || !previewSurfaceAvailable) {
                    camera.close()
                    return
                }

                cameraDevice = camera
                startPreview()
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                // Clears the field only when it still refers to this device, so a newer device is
                // not dropped.
                if (cameraDevice == camera) cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                if (cameraDevice == camera) cameraDevice = null
                // Reports the error only if no result has been set yet.
                if (!lifecycle.isFinished()) returnWithError("CAMERA_ERROR", "Camera error: $error")
            }
        }, uiHandler)
    }

    private fun startPreview() {
        val device = cameraDevice ?: return
        val surfaceTexture = textureView.surfaceTexture ?: return
        // A null token means the lifecycle refuses a new preview phase, and nothing is started.
        val token = lifecycle.begin(RecordingLifecycle.Phase.PREVIEW) ?: return

        // Sizes the SurfaceTexture buffer to the chosen camera size, so the frames match what
        // configureTransform expects.
        previewSize?.let { size ->
            surfaceTexture.setDefaultBufferSize(size.width, size.height)
        }
        configureTransform(textureView.width, textureView.height)

        val surface = android.view.Surface(surfaceTexture)
        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(surface)
            // Zoom, exposure and torch already set by the user are carried into the new request.
            applyCameraControls(this)
        }
        previewBuilder = request

        device.createCaptureSession(
            listOf(surface),
            object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // If recording or finishing has begun since this session was requested, the
                    // preview session is stale and is closed unused.
                    if (!lifecycle.isActive(token, RecordingLifecycle.Phase.PREVIEW)) {
                        session.close()
                        return
                    }

                    try {
                        captureSession = session
                        session.setRepeatingRequest(request.build(), null, null)
                    } catch (e: Exception) {
                        if (captureSession == session) captureSession = null
                        session.close()
                        if (lifecycle.isActive(token, RecordingLifecycle.Phase.PREVIEW)) {
                            returnWithError("PREVIEW_ERROR", e.message ?: "Failed to start camera preview")
                        }
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    session.close()
                    if (lifecycle.isActive(token, RecordingLifecycle.Phase.PREVIEW)) {
                        returnWithError("PREVIEW_ERROR", "Failed to configure camera preview")
                    }
                }
            },
            null
        )
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        // Ignores taps while a start is pending or after the result is set.
        if (starting || lifecycle.isFinished()) return
        val device = cameraDevice ?: return
        val surfaceTexture = textureView.surfaceTexture ?: return
        val token = lifecycle.begin(RecordingLifecycle.Phase.RECORD) ?: return
        starting = true

        // The preview session is closed, and the recording session below replaces it with one that
        // feeds both surfaces.
        captureSession?.close()
        captureSession = null

        val attempt = try {
            createRecorder(token)
        } catch (e: Exception) {
            starting = false
            // No attempt is stored on this path; createRecorder already discarded its own recorder
            // and file.
            returnWithError("RECORD_ERROR", e.message ?: "Failed to prepare video recording")
            return
        }
        currentAttempt = attempt

        try {
            val previewSurface = android.view.Surface(surfaceTexture)
            val recorderSurface = attempt.recorder.surface
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                addTarget(previewSurface)
                addTarget(recorderSurface)
                applyCameraControls(this)
            }
            // Replaced so that later control changes go to the recording request, which targets
            // both surfaces.
            previewBuilder = request

            device.createCaptureSession(
                listOf(previewSurface, recorderSurface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        starting = false
                        // If the attempt was cancelled or replaced while configuring, the session
                        // is closed and the recorder and file are dropped.
                        if (!isCurrentAttempt(attempt)) {
                            session.close()
                            discardAttempt(attempt)
                            return
                        }

                        captureSession = session
                        try {
                            session.setRepeatingRequest(request.build(), null, null)
                            // Frames must already be flowing into the recorder surface when the
                            // recorder starts, so the repeating request is set first.
                            attempt.recorder.start()
                        } catch (e: Exception) {
                            if (captureSession == session) captureSession = null
                            session.close()
                            discardAttempt(attempt)
                            if (lifecycle.isActive(token, RecordingLifecycle.Phase.RECORD)) {
                                returnWithError("RECORD_ERROR", e.message ?: "Failed to start video recording")
                            }
                            return
                        }

                        recording = true
                        recordButton.setRecording(true)
                        // The timer counts from this moment, after start has succeeded.
                        recordStartElapsed = SystemClock.elapsedRealtime()
                        uiHandler.post(tickRunnable)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        starting = false
                        session.close()
                        // Checked before discardAttempt, which clears currentAttempt and would
                        // make the check always false afterwards.
                        val attemptWasCurrent = isCurrentAttempt(attempt)
                        discardAttempt(attempt)
                        if (attemptWasCurrent && lifecycle.isActive(token, RecordingLifecycle.Phase.RECORD)) {
                            returnWithError("RECORD_ERROR", "Failed to configure video recording")
                        }
                    }
                },
                uiHandler
            )
        } catch (e: Exception) {
            starting = false
            discardAttempt(attempt)
            returnWithError("RECORD_ERROR", e.message ?: "Failed to configure video recording")
        }
    }

    private fun stopRecording(resultCode: Int) {
        // Read before markFinished, since the later steps work on this attempt even if a callback
        // changes the field.
        val attempt = currentAttempt
        // Only the first call that ends the screen does anything; a repeat stop, such as the
        // size-limit event after a tap, returns here.
        if (!lifecycle.markFinished()) return
        if (attempt == null) {
            resetRecordingUi()
            if (resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                setErrorResult("RECORD_ERROR", "Video recorder is not available")
            }
            return
        }

        var recorderError: RuntimeException? = null
        try {
            // A stop failure is kept instead of thrown, so the UI is still reset and the outcome
            // can report the message.
            attempt.recorder.stop()
        } catch (e: RuntimeException) {
            recorderError = e
        }
        resetRecordingUi()

        if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling always deletes the file, even if stop succeeded.
            discardAttempt(attempt)
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // The track check runs only when stop succeeded, so a failed recorder is never handed to
        // MediaTrackChecker; the resolver turns the two flags into one of three outcomes.
        val outcome = StopResolver.resolve(
            recorderError == null,
            recorderError == null &&
                    MediaTrackChecker.hasRequiredTracks(attempt.file),
        )
        when (outcome) {
            StopResult.SUCCESS -> {
                // Released but not deleted, since the file path is handed back to the caller.
                releaseAttempt(attempt)
                // Cleared so that onDestroy does not discard the file being returned.
                currentAttempt = null
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_VIDEO_PATH, attempt.file.absolutePath)
                )
                finish()
            }
            StopResult.RECORD_ERROR -> {
                discardAttempt(attempt)
                setErrorResult(
                    "RECORD_ERROR",
                    recorderError?.message ?: "Failed to finalize video recording"
                )
            }
            StopResult.INVALID_RECORDING -> {
                discardAttempt(attempt)
                setErrorResult("INVALID_RECORDING", "Recorded video must contain video and audio tracks")
            }
        }
    }

    private fun createRecorder(token: RecordingLifecycle.Token): Attempt {
        // Each attempt writes to a fresh uniquely named file in the cache directory.
        val file = File.createTempFile("operation-video-", ".mp4", cacheDir)
        val recorder = MediaRecorder()
        val attempt = Attempt(token, recorder, file)

        try {
            // MediaRecorder needs its sources set before the profile, the output file after the
            // format that setProfile sets, and prepare last; this order follows that sequence.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            // The profile sets the container, encoders, bitrates and video size from the device's
            // high-quality camcorder settings.
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH))
            recorder.setOrientationHint(
                OrientationUtils.getOrientationHint(sensorOrientation, frontFacing, displayRotationDegrees())
            )
            recorder.setOutputFile(file.absolutePath)
            recorder.setMaxFileSize(maxFileSizeBytes)
            recorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED && isCurrentAttempt(attempt)) {
                    stopRecording(Activity.RESULT_OK)
                }
            }
            recorder.prepare()
            return attempt
        } catch (e: Exception) {
            // Any setup failure releases the recorder and deletes the empty file before the
            // exception reaches startRecording.
            discardAttempt(attempt)
            throw e
        }
    }

    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val buffer = previewSize ?: return
        // A zero size means the view is not laid out yet, and the transform is left unchanged.
        if (viewWidth == 0 || viewHeight == 0) return

        // A sensor mounted at 90 or 270 delivers frames whose width and height are swapped
        // relative to the screen, so the buffer dimensions are exchanged.
        val isPortrait = sensorOrientation == 90 || sensorOrientation == 270
        val bufferWidth = if (isPortrait) buffer.height.toFloat() else buffer.width.toFloat()
        val bufferHeight = if (isPortrait) buffer.width.toFloat() else buffer.height.toFloat()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        val bufferRect = RectF(0f, 0f, bufferWidth, bufferHeight)
        bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())

        val matrix = Matrix()
        matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
        // Scales by the larger ratio so the preview fills the view and crops the overflow: a
        // 1920x1080 buffer rotated to 1080x1920 in a 1080x2340 view gives max(2340/1920,
        // 1080/1080) = 1.21875.
        val scale = maxOf(viewHeight.toFloat() / bufferHeight, viewWidth.toFloat() / bufferWidth)
        matrix.postScale(scale, scale, centerX, centerY)
        textureView.setTransform(matrix)
    }

    private fun choosePreviewSize(choices: Array<Size>, viewWidth: Int, viewHeight: Int): Size {
        // With no sizes reported, a 1920x1080 size is assumed.
        if (choices.isEmpty()) return Size(1920, 1080)
        val aspect = if (viewWidth > 0 && viewHeight > 0) {
            // Aspect ratio is always long side over short side, so portrait and landscape views
            // compare the same way against the landscape camera sizes.
            Math.max(viewWidth, viewHeight).toFloat() / Math.min(viewWidth, viewHeight)
        } else 16f / 9f
        // A lower score is better: the aspect gap counts 100 per unit and area subtracts per
        // megapixel; for a 2.17 target, 1920x1080 scores 38.9 - 2.07 = 36.8 and beats 1280x720 at
        // 38.9 - 0.92 = 38.0.
        return choices.minByOrNull { size ->
            Math.abs(size.width.toFloat() / size.height - aspect) * 100f -
                size.width * size.height / 1_000_000f
        } ?: choices[0]
    }

    private fun updateTimerAndProgress() {
        // Whole seconds since start: 125 seconds gives 2 and 5, shown as 02:05.
        val elapsed = ((SystemClock.elapsedRealtime() - recordStartElapsed) / 1000).toInt()
        val min = elapsed / 60
        val sec = elapsed % 60
        timerText.text = String.format(java.util.Locale.ROOT, "%02d:%02d", min, sec)

        // The file length on disk is the measure of progress: 256 MiB of the 1 GiB default gives
        // 0.25.
        val currentSize = currentAttempt?.file?.length() ?: 0L
        // A limit of zero or less would make the ratio meaningless, so the progress ring is not
        // updated.
        if (maxFileSizeBytes > 0) {
            recordButton.setProgress(currentSize.toFloat() / maxFileSizeBytes)
        }
    }

    private fun resetRecordingUi() {
        recording = false
        recordButton.setRecording(false)
        uiHandler.removeCallbacks(tickRunnable)
        timerText.text = "00:00"
        recordButton.setProgress(0f)
    }

    private fun isCurrentAttempt(attempt: Attempt): Boolean =
        currentAttempt === attempt && lifecycle.isActive(attempt.token, RecordingLifecycle.Phase.RECORD)

    private fun cancelAndFinish() {
        if (currentAttempt != null) {
            // With a live attempt, the cancel goes through stopRecording so the recorder is
            // stopped and the file deleted.
            stopRecording(Activity.RESULT_CANCELED)
            return
        }
        if (!lifecycle.markFinished()) return

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun returnWithError(code: String, message: String) {
        // Only the first ending counts; later errors from callbacks are dropped.
        if (!lifecycle.markFinished()) return

        setErrorResult(code, message)
    }

    private fun setErrorResult(code: String, message: String) {
        // Errors use RESULT_FIRST_USER, so the caller can tell them apart from cancel and success.
        setResult(
            Activity.RESULT_FIRST_USER,
            Intent()
                .putExtra(EXTRA_ERROR_CODE, code)
                .putExtra(EXTRA_ERROR_MESSAGE, message)
        )
        finish()
    }

    /** Forwards touch events to the ScaleGestureDetector for pinch zoom. */
    private fun handleTouch(view: android.view.View, event: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(event)
        return true
    }

    /** Apply exposure, torch, and zoom to a capture request builder. */
    private fun applyCameraControls(builder: CaptureRequest.Builder) {
        // Zoom
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R the ratio is sent directly; the crop-region path below is used on
            // older releases.
            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio)
        } else {
            val array = sensorActiveArray
            if (array != null && zoomRatio > 1f) {
                // Crops a centred window shrunk by the ratio: a 4000x3000 array at 2x gives
                // 2000x1500 starting at (1000, 750).
                val cropW = (array.width() / zoomRatio).toInt().coerceAtLeast(1)
                val cropH = (array.height() / zoomRatio).toInt().coerceAtLeast(1)
                val cropX = (array.width() - cropW) / 2
                val cropY = (array.height() - cropH) / 2
                builder.set(CaptureRequest.SCALER_CROP_REGION, android.graphics.Rect(cropX, cropY, cropX + cropW, cropY + cropH))
            } else if (array != null) {
                // At 1x the full array is sent, undoing any earlier crop.
                builder.set(CaptureRequest.SCALER_CROP_REGION, android.graphics.Rect(0, 0, array.width(), array.height()))
            }
        }
        // Exposure
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureIndex)
        // Torch (flash mode)
        builder.set(CaptureRequest.FLASH_MODE, if (torchOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
    }

    private fun reapplyControls() {
        // Nothing to resubmit before the first session is configured.
        val builder = previewBuilder ?: return
        val session = captureSession ?: return
        applyCameraControls(builder)
        try {
            // The failures that can occur while a session is being replaced are dropped, and the
            // control value is applied with the next request built.
            session.setRepeatingRequest(builder.build(), null, uiHandler)
        } catch (_: CameraAccessException) {
        } catch (_: IllegalStateException) {
        } catch (_: IllegalArgumentException) {
        }
    }

    private fun displayRotationDegrees(): Int {
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.rotation ?: android.view.Surface.ROTATION_0
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.rotation
        }
        // Converts the Surface rotation constant into degrees for OrientationUtils; an unknown
        // value counts as 0.
        return when (rotation) {
            android.view.Surface.ROTATION_90 -> 90
            android.view.Surface.ROTATION_180 -> 180
            android.view.Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    private fun discardAttempt(attempt: Attempt) {
        releaseAttempt(attempt)
        // The file is deleted after the recorder has been released.
        attempt.file.delete()
        // currentAttempt is cleared only if it is this attempt, so discarding a stale one never
        // drops a newer recording.
        if (currentAttempt === attempt) {
            currentAttempt = null
        }
    }

    private fun releaseAttempt(attempt: Attempt) {
        // The flag makes releasing happen only once, because stopRecording, the session callbacks
        // and onDestroy can all reach the same attempt.
        if (attempt.released) return
        attempt.released = true
        // reset and release are each guarded on their own, so a failed reset still leads to
        // release.
        try { attempt.recorder.reset() } catch (_: Exception) {}
        try { attempt.recorder.release() } catch (_: Exception) {}
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS) {
            // An empty result array passes this check, so openCamera runs again and re-checks the
            // permissions itself.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openCamera()
            } else {
                returnWithError("PERMISSION_DENIED", "Camera or audio permission denied")
            }
        } else {
            returnWithError("PERMISSION_DENIED", "Camera or audio permission denied")
        }
    }

    /**
     * Pairs one MediaRecorder and its output file with the lifecycle token under which it was
     * created, so callbacks can tell whether they still belong to the live recording.
     */
    class Attempt(
        val token: RecordingLifecycle.Token,
        val recorder: MediaRecorder,
        val file: File,
    ) {
        /**
         * Set by releaseAttempt so the recorder is released at most once.
         */
        var released = false
    }

    companion object {
        /**
         * Intent extra keys that the caller uses to pass the size limit and read back the video
         * path or the error details.
         */
        const val EXTRA_MAX_FILE_SIZE_BYTES = "maxFileSizeBytes"
        const val EXTRA_VIDEO_PATH = "videoPath"
        const val EXTRA_ERROR_CODE = "errorCode"
        const val EXTRA_ERROR_MESSAGE = "errorMessage"
        /**
         * 1024 * 1024 * 1024 = 1073741824 bytes, used when the caller passes no limit.
         */
        const val DEFAULT_MAX_FILE_SIZE_BYTES = 1024L * 1024 * 1024
        /**
         * Request code matched in onRequestPermissionsResult; any other code is treated as a
         * denial.
         */
        private const val REQUEST_PERMISSIONS = 41
    }
}
