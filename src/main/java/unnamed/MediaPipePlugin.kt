/*
 * Joins CameraX, a MediaPipe graph and Flutter so camera frames are shown in a Flutter texture and
 * scanned for detections. initialize fetches the camera provider and bindCamera binds a preview,
 * which draws into a Flutter surface texture, together with an image analysis use case. The
 * analyzer runs on a single-thread executor, drops frames that come too close together, turns each
 * kept frame into a bitmap and feeds it to the graph. The graph's detection callback builds
 * DetectionBox lists and posts them to the main thread for the Flutter event sink. focusAt and
 * setTorch do nothing until a bind succeeds, and dispose clears the shared camera state so the
 * next initialize binds again.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Range
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.mediapipe.components.FrameProcessor
import com.google.mediapipe.formats.proto.DetectionProto
import com.google.mediapipe.framework.AndroidAssetUtil
import com.google.mediapipe.framework.AndroidPacketCreator
import com.google.mediapipe.framework.Packet
import com.google.mediapipe.framework.PacketGetter
import com.google.mediapipe.glutil.EglManager

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.view.TextureRegistry

import java.util.concurrent.Executors

internal class MediaPipePlugin(
    private val activity: FragmentActivity,
    private val flutterEngine: FlutterEngine
) : CameraPlugin {

    /**
     * Provider, camera, texture and cached preview info are set on a successful bind and cleared
     * together in dispose.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: BoundCamera? = null
    private var textureEntry: TextureRegistry.SurfaceTextureEntry? = null
    private var eventSink: EventSink? = null
    private var previewInfo: PreviewInfo? = null
    /**
     * Read and written only inside processFrame, which runs on the single executor thread, so no
     * lock guards it.
     */
    private var lastFrameTime = 0L

    private val executor by lazy { Executors.newSingleThreadExecutor() }
    /**
     * Created without a shared EGL context; the frame processor takes its native context when it
     * is first built.
     */
    private val eglManager by lazy { EglManager(null) }
    /**
     * Built lazily by the first analyzed frame, so the graph is loaded on the executor thread
     * rather than during construction.
     */
    private val frameProcessor by lazy { createFrameProcessor() }
    private val analyzer by lazy { createAnalyzer() }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var reusableBitmap: Bitmap? = null
    /**
     * Holds the Flutter sink only while Dart listens; handleDetections reads it on the main thread
     * and sends nothing while it is null.
     */
    private val eventStreamHandler =
        object : EventStreamHandler {
            override fun onListen(parameters: Any?, sink: EventSink) {
                eventSink = sink
            }

            override fun onCancel(parameters: Any?) {
                eventSink = null
            }
        }

    /**
     * The asset manager is set up before the graph file is loaded from assets, then this object is
     * registered as the host API and the event stream handler.
     */
    init {
        AndroidAssetUtil.initializeNativeAssetManager(activity)
        CameraPlugin.setUp(
            flutterEngine.dartExecutor.binaryMessenger,
            this
        )
        EventStreamHandler
            .register(flutterEngine.dartExecutor.binaryMessenger, eventStreamHandler)
    }

    override fun getVersion(): String = "6.2.2"

    /**
     * A second call after a successful bind returns the cached info at once instead of binding
     * again.
     */
    override fun initialize(callback: (Result<PreviewInfo>) -> Unit) {
        val existingInfo = previewInfo
        if (cameraProvider != null && existingInfo != null) {
            callback(Result.success(existingInfo))
            return
        }

        val future = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main executor, so bindCamera and the callback both run on the
        // main thread.
        future.addListener(
            {
                try {
                    cameraProvider = future.get()
                } catch (error: Exception) {
                    callback(
                        Result.failure(
                            CameraPluginException(
                                code = "CAMERA_INIT_FAILED",
                                message = "Failed to initialize camera: ${error.message}",
                                details = null
                            )
                        )
                    )
                    return@addListener
                }
                // Reached only after future.get() succeeds, so the provider passed in has just
                // been assigned.
                bindCamera(cameraProvider, callback)
            },
            ContextCompat.getMainExecutor(activity)
        )
    }

    private fun bindCamera(
        providerOrNull: ProcessCameraProvider?,
        callback: (Result<PreviewInfo>) -> Unit
    ) {
        // Rotation 0 or 180 asks for 1280x720 and rotation 90 or 270 asks for 720x1280, so the
        // requested size follows the current display rotation.
        val rotation = getDisplay().rotation
        val targetSize =
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                Size(1280, 720)
            } else {
                Size(720, 1280)
            }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(1)
            .build()

        // A texture left by a failed earlier bind is released before its entry is replaced.
        textureEntry?.release()
        textureEntry = flutterEngine.renderer.createSurfaceTexture()

        val resolutionStrategy = ResolutionStrategy(
            targetSize,
            3
        )

        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(resolutionStrategy)
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9)
            .build()

        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetFrameRate(Range(15, 24))
            .setTargetRotation(rotation)
            .build()
            .apply {
                // The buffer is sized to the resolution CameraX picked before the surface is
                // handed over, and the surface is released once CameraX reports it finished with
                // it.
                setSurfaceProvider { request ->
                    // Render preview frames into the Flutter texture.
                    val texture = textureEntry?.surfaceTexture()
                    texture?.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                    request.provideSurface(Surface(texture), ContextCompat.getMainExecutor(activity)) { it.surface.release() }
                }
            }

        // Uses the same resolution selector and rotation as the preview, so analyzed frames match
        // what is shown.
        val imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .setOutputImageRotationEnabled(true)
            .setOutputImageFormat(2)
            .build()
            .apply { setAnalyzer(executor, analyzer) }

        try {
            val provider = providerOrNull
                ?: throw IllegalStateException("ProcessCameraProvider is null")
            // Earlier use cases are unbound so that a repeated bind does not stack on top of them.
            provider.unbindAll()
            camera = provider.bindToLifecycle(
                activity,
                cameraSelector,
                preview,
                imageAnalysis
            )

            // Zoom is set to at least 1.5, and raised to the camera's minimum when that minimum is
            // higher; a camera whose maximum is below 1.5 gets its maximum instead. For example
            // min 0.6 and max 10 gives 1.5, min 2 and max 8 gives 2.0, and max 1.2 gives 1.2. With
            // no zoom state the ratio is 1.5.
            camera?.let { cam ->
                val zoomState = cam.cameraInfo.zoomState.value as ZoomState?
                val targetMinRatio = 1.5f
                val minRatio = zoomState?.minZoomRatio?.coerceAtLeast(targetMinRatio) ?: targetMinRatio
                val zoomRatio = zoomState?.maxZoomRatio?.takeIf { it < targetMinRatio } ?: minRatio
                cam.cameraControl.setZoomRatio(zoomRatio)
            }

            // If resolutionInfo or the camera is null here, the exception is caught below and
            // reported as CAMERA_INIT_FAILED; previewInfo is cached only on success.
            val size = preview.resolutionInfo!!.resolution
            val info = PreviewInfo(
                textureId = textureEntry!!.id(),
                width = size.width.toLong(),
                height = size.height.toLong(),
                hasFlashUnit = camera!!.cameraInfo.hasFlashUnit()
            )
            previewInfo = info
            callback(Result.success(info))
        } catch (exception: Exception) {
            callback(
                Result.failure(
                    CameraPluginException(
                        code = "CAMERA_INIT_FAILED",
                        message = "Failed to initialize camera: ${exception.message}",
                        details = null
                    )
                )
            )
        }
    }

    /**
     * API level R and later reads the activity's display; older levels ask the window manager for
     * the default display.
     */
    @Suppress("DEPRECATION")
    private fun getDisplay(): Display =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display!!
        } else {
            (activity.getSystemService("window") as WindowManager).defaultDisplay
        }

    /**
     * The factory works in a 1 by 1 space, so x and y are taken as fractions of the view's width
     * and height. Nothing happens when no camera is bound.
     */
    override fun focusAt(x: Double, y: Double) {
        camera?.let { cam ->
            val meteringPointFactory = DisplayMeteringPointFactory(
                getDisplay(),
                cam.cameraInfo,
                1f,
                1f
            )
            val meteringPoint = meteringPointFactory.createPoint(x.toFloat(), y.toFloat())
            val action = FocusMeteringAction.Builder(
                meteringPoint,
                3
            ).build()
            cam.cameraControl.startFocusAndMetering(action)
        }
    }

    override fun setTorch(on: Boolean) {
        camera?.cameraControl?.enableTorch(on)
    }

    /**
     * Clearing previewInfo and cameraProvider makes the next initialize call bind from scratch
     * instead of returning cached info.
     */
    override fun dispose() {
        cameraProvider?.unbindAll()
        cameraProvider = null
        camera = null
        textureEntry?.release()
        textureEntry = null
        previewInfo = null
        reusableBitmap = null
    }

    private fun createAnalyzer(): ImageAnalysis.Analyzer {
        return ImageAnalysis.Analyzer { proxy ->
            processFrame(proxy)
        }
    }

    /**
     * Runs on the single analyzer executor, one frame at a time.
     */
    private fun processFrame(imageProxy: androidx.camera.core.ImageProxy) {
        val currentTime = SystemClock.elapsedRealtime()
        // Throttle: drop frames arriving within 60 ms of the last processed one.
        if (currentTime - lastFrameTime < 60) {
            imageProxy.close()
            return
        }
        lastFrameTime = currentTime

        try {
            val bitmap = toBitmap(imageProxy)
            frameProcessor.onNewFrame(bitmap, imageProxy.imageInfo.timestamp)
        } finally {
            // Every path, a throwing one too, closes the proxy; an unclosed proxy holds back further
            // frames from the analyzer.
            imageProxy.close()
        }
    }

    /**
     * Only the first plane is read, as the single plane of the analysis output format.
     */
    private fun toBitmap(imageProxy: androidx.camera.core.ImageProxy): Bitmap {
        val plane = imageProxy.planes[0]
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride
        val width = imageProxy.width
        val height = imageProxy.height
        // Tightly packed rows can be copied straight into a reused bitmap.
        if (rowStride == pixelStride * width) {
            // The cached bitmap is replaced only when the frame size changes, so each call at the
            // same size fills and returns that one object.
            val bitmap = reusableBitmap
                ?.takeIf { it.width == width && it.height == height }
                ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    reusableBitmap = it
                }
            // The copy starts at the buffer's beginning whatever its position was before.
            plane.buffer.rewind()
            @Suppress("DEPRECATION")
            bitmap.copyPixelsFromBuffer(plane.buffer)
            return bitmap
        }
        return imageProxy.toBitmap()
    }

    /**
     * The graph takes CPU bitmaps on the input_video stream; its side packets are set before any
     * frame arrives, and each all_detections output goes to handleDetections.
     */
    private fun createFrameProcessor(): FrameProcessor {
        val processor = FrameProcessor(
            activity,
            eglManager.getNativeContext(),
            "v6_2_2_b2b_xnn.binarypb",
            "input_video",
            null
        )

        processor.setVideoInputStreamCpu("input_video")

        processor.setInputSidePackets(
            mapOf(
                "return_frame_interval" to AndroidPacketCreator(processor.getGraph()).createInt32(15),
                "return_window_size" to AndroidPacketCreator(processor.getGraph()).createInt32(10),
                "sample_grid_frame_num_packet" to AndroidPacketCreator(processor.getGraph())
                    .createInt32(2),
                "zxing_frame_num_packet" to AndroidPacketCreator(processor.getGraph()).createInt32(1),
                "process_mode" to AndroidPacketCreator(processor.getGraph()).createBool(true),
                "unwrap_frame_packet" to AndroidPacketCreator(processor.getGraph()).createInt32(4),
                "crop_select" to AndroidPacketCreator(processor.getGraph()).createInt32(-1)
            )
        )
        processor.addPacketCallback("all_detections") { packet -> handleDetections(packet) }

        return processor
    }

    /**
     * Runs on the graph's output thread, which is why the result is posted to mainHandler before
     * it reaches the event sink.
     */
    private fun handleDetections(packet: Packet) {
        val proto =
            PacketGetter.getProtoVector(packet, DetectionProto.Detection.getDefaultInstance())

        val detectionBoxes = mutableListOf<DetectionBox>()
        proto.forEach { protoDetection ->
            val barcodeType =
                if (protoDetection.barcodeFormatCount > 0) {
                    protoDetection.getBarcodeFormat(0)
                } else {
                    null
                }

            // Detections without a relative bounding box are dropped, so box coordinates are
            // fractions of the frame, not pixels.
            if (protoDetection.hasLocationData() && protoDetection.locationData.hasRelativeBoundingBox()) {
                val boundingBox = protoDetection.locationData.relativeBoundingBox
                detectionBoxes.add(
                    DetectionBox(
                        rawCode =
                            if (protoDetection.barcodeRawCodeCount > 0) {
                                // The not_recognized value is turned into null, so Dart sees the
                                // same null as when no raw code exists.
                                protoDetection.getBarcodeRawCode(0).takeUnless { rawCode -> rawCode == "not_recognized" }
                            } else {
                                null
                            },
                        rawBytes =
                            if (protoDetection.barcodeRawBytesCount > 0) {
                                // Each stored int keeps only its low 8 bits as a signed byte; for
                                // example 200 becomes -56.
                                ByteArray(protoDetection.barcodeRawBytesCount) {
                                    protoDetection.getBarcodeRawBytes(it).toByte()
                                }
                            } else {
                                null
                            },
                        format = barcodeType,
                        label = if (protoDetection.labelCount > 0) protoDetection.getLabel(0) else null,
                        xmin = boundingBox.xmin,
                        ymin = boundingBox.ymin,
                        width = boundingBox.width,
                        height = boundingBox.height
                    )
                )
            }
        }

        // Frames with no usable detection send no event, so Dart gets no empty lists.
        if (detectionBoxes.isEmpty()) return

        val result = DetectionResult(detectionBoxes)
        mainHandler.post {
            eventSink?.success(result)
        }
    }

    /**
     * The three native libraries are loaded in this order when the class is first initialized,
     * before any instance's init block runs.
     */
    companion object {
        init {
            System.loadLibrary("c++_shared")
            System.loadLibrary("mediapipe_jni")
            System.loadLibrary("opencv_java4")
        }
    }
}
