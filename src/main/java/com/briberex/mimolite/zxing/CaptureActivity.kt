/*
 * Screen that scans codes either from a live camera preview or from a chosen image, returning the
 * decoded text to the caller as the "codedContent" extra with RESULT_OK and then finishing.
 * onCreate reads the ZxingConfig and wires the views. Each onResume builds a new CameraManager,
 * and the camera is opened either at once or from surfaceCreated, depending on whether the
 * SurfaceView still exists. Opening the camera also creates CaptureActivityHandler, which drives
 * preview decoding. onPause undoes this in a fixed order: it stops the preview, stops the decode
 * thread, drops queued messages and releases the camera. Image decoding runs on a
 * QrImageDecodeThread whose callbacks end in handleDecode, as camera decoding does.
 */
package com.briberex.mimolite.zxing

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.briberex.mimolite.zxing.view.ViewfinderView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BeepManager
import unnamed.CameraManager
import unnamed.DecodeCallback
import unnamed.ExitOnCancelListener
import unnamed.InactivityTimer
import unnamed.Logger
import unnamed.MediaPathResolver
import unnamed.PictureResultCallback
import unnamed.QrImageDecodeThread
import com.google.zxing.Result
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

@Route(path = "/zxing/CaptureActivity")
class CaptureActivity : BaseActivity(), SurfaceHolder.Callback, View.OnClickListener {

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the surface callback.
     */
    private var hasSurface = false
    private var inactivityTimer: InactivityTimer? = null
    /**
     * Replaced with a new instance on every onResume, so references taken before a pause point at
     * the old, released camera.
     */
    var cameraManager: CameraManager? = null
        private set
    private var beepManager: BeepManager? = null
    var viewfinderView: ViewfinderView? = null
        private set
    private var previewView: SurfaceView? = null
    /**
     * Taken from the "zxingConfig" extra, or a default ZxingConfig when it is absent or of the
     * wrong type; it sets the beep and vibrate flags and is passed to the viewfinder and
     * CameraManager.
     */
    var config: ZxingConfig? = null
    /**
     * Created by initCamera once the driver is open, and set back to null by onPause after its
     * decode thread is stopped and again at the start of onResume.
     */
    private var handler: CaptureActivityHandler? = null
    /**
     * Registered in onCreate and launched only from startIntent; its result is turned into a file
     * path and decoded with ResultDecodeCallback.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Null until initCamera has opened the camera, and null again after onPause.
     */
    fun getHandler(): Handler? {
        return handler
    }

    /**
     * Shown when opening the camera throws; the dialog has only a title and no buttons, so only
     * cancelling it reaches the listener built with this activity.
     */
    private fun displayFrameworkBugMessageAndExit() {
        val builder = AlertDialog.Builder(this@CaptureActivity)
        builder.setTitle(R.string.scan_it)
        builder.setOnCancelListener(ExitOnCancelListener(this))
        builder.show()
    }

    /**
     * Needs onResume to have created cameraManager first. Called from both onResume and
     * surfaceCreated, so the early return when a camera is already open stops it from being opened
     * twice. An IOException or RuntimeException from opening the driver shows the dialog instead
     * of crashing.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // Same lock that onPause holds while releasing the camera, so this check does not race
        // with the release.
        synchronized(cameraManager!!) {
            if (cameraManager!!.camera != null) {
                return;
            }
        }
        try {
            cameraManager?.openDriver(surfaceHolder)
            // onResume nulls the handler first, so each resume builds a fresh handler bound to the
            // new CameraManager.
            if (handler == null) {
                handler = CaptureActivityHandler(this, cameraManager)
            }
        } catch (ioe: IOException) {
            Log.w("CaptureActivity", ioe)
            displayFrameworkBugMessageAndExit()
        } catch (e: RuntimeException) {
            Log.w("CaptureActivity", "Unexpected error initializing camera", e)
            displayFrameworkBugMessageAndExit()
        }
    }

    /**
     * Must run after setContentView. The preview view gets this listener too, but onClick has no
     * branch for it, so tapping the preview does nothing.
     */
    private fun initView() {
        previewView = findViewById(R.id.preview_view)
        previewView?.setOnClickListener(this)
        viewfinderView = findViewById(R.id.viewfinder_view)
        viewfinderView?.setZxingConfig(config)
        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.iv_flash) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.btn_select_from_album) as Button).setOnClickListener(this)
    }

    fun drawViewfinder() {
        viewfinderView?.invalidate()
    }

    /**
     * Both camera decoding and image decoding end here. Beep and vibration follow the flags copied
     * from config in onCreate, read under the beepManager lock. The text is then put on the
     * activity's own launching intent, so the result also carries every extra the caller sent,
     * such as zxingConfig.
     */
    fun handleDecode(rawResult: Result) {
        inactivityTimer?.onActivity()

        if (beepManager != null) {
            synchronized(beepManager!!) {
                if (beepManager!!.playBeep) {
                    beepManager?.mediaPlayer?.start()
                }
                if (beepManager!!.vibrate) {
                    val vibrator = beepManager?.activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // Vibrates for 200 ms.
                    vibrator.vibrate(200L)
                }
            }
        }

        var resultIntent = intent
        resultIntent.putExtra("codedContent", rawResult.text)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_flash) {
            if (cameraManager != null) {
                val flashlightMessage = handler
                // Requires an open camera; a null flash mode means the camera reports no flash, so
                // the tap is ignored.
                val parameters = cameraManager!!.camera!!.parameters
                if (parameters.flashMode == null) return
                // The new mode is applied to the camera first, and the handler is then sent 9
                // after the torch goes off or 8 after it goes on.
                val message = Message()
                if (parameters.flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    message.what = 9

                } else {
                    //打开闪光灯
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    message.what = 8
                }
                cameraManager!!.camera!!.parameters = parameters
                flashlightMessage!!.sendMessage(message)
            }
        } else if (id == R.id.btn_select_from_album) {
            // lifecycleScope cancels the coroutine when the activity is destroyed;
            // selectPictureAndDecode stays suspended while the picker is open.
            lifecycleScope.launch {
                selectPictureAndDecode()
            }
        } else if (id == R.id.iv_back) {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = Color.BLACK
        try {
            // The cast throws if the extra has another type; the exception is logged and the null
            // check below falls back to defaults.
            config = intent.extras?.get("zxingConfig") as ZxingConfig?
        } catch (e: Exception) {
            Log.i("config", e.toString())
        }
        if (config == null) {
            config = ZxingConfig()
        }
        setContentView(R.layout.activity_capture)
        initView()
        // The surface does not exist yet; onResume will add the callback and wait for
        // surfaceCreated.
        hasSurface = false
        inactivityTimer = InactivityTimer(this)
        beepManager = BeepManager(this)
        beepManager?.playBeep = config!!.isPlayBeep
        beepManager?.vibrate = config!!.isShake

        // Must be registered before the activity reaches STARTED, which is why this happens in
        // onCreate rather than in startIntent.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result!!.resultCode == RESULT_OK) {
                val intent = result!!.data
                val uri = intent!!.data
                var path: String? = null
                if (null != uri) {
                    if (DocumentsContract.isDocumentUri(this@CaptureActivity, uri)) {
                        if ("com.android.externalstorage.documents" ==
                            uri.authority) { // ExternalStorageProvider
                            // Document ids look like "type:rest"; for example "primary:DCIM/a.png"
                            // splits into ["primary", "DCIM/a.png"] and gives the external storage
                            // directory plus "/DCIM/a.png". Other volumes leave path null.
                            val split = DocumentsContract.getDocumentId(uri).split(":".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val type = split[0]
                            if ("primary".equals(type, ignoreCase = true)) {
                                path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            }
                        } else if ("com.android.providers.downloads.documents" ==
                            uri.authority
                        ) { // DownloadsProvider
                            // The document id is passed to toLong, so it must be numeric; it is
                            // appended to the public downloads URI and the data column is looked
                            // up there.
                            val id = DocumentsContract.getDocumentId(uri)
                            path = MediaPathResolver.getDataColumn(
                                this@CaptureActivity,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong()),
                                null,
                                null
                            )
                        } else if ("com.android.providers.media.documents" ==
                            uri.authority
                        ) { // MediaProvider
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // For "image:42", contentUri becomes the images table and the query is
                            // _id=? with "42". Any type other than image, video or audio leaves
                            // contentUri null.
                            val type = split[0]
                            var contentUri: Uri? = null
                            if ("image" == type) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            val selection = "_id=?"
                            val selectionArgs = arrayOf(split[1])
                            path = MediaPathResolver.getDataColumn(this@CaptureActivity, contentUri, selection, selectionArgs)
                        }
                    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                        // For Google Photos URIs the last path segment is used as the path; other
                        // content URIs are queried for their data column.
                        path =
                            if ("com.google.android.apps.photos.content" == uri.authority) uri.lastPathSegment else MediaPathResolver.getDataColumn(
                                this@CaptureActivity,
                                uri,
                                null,
                                null
                            )
                    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                        path = uri.path
                    }
                }
                // path is still null if no branch matched; it is handed to the decode thread
                // unchanged.
                QrImageDecodeThread(path,
                    ResultDecodeCallback(this)).start()
            }
        }
    }

    /**
     * Suspends until PictureResultCallback resumes the continuation with the chosen path. The
     * picker shows images only, allows a single selection and has no camera entry. A null path is
     * passed on as an empty string. Success goes through handleDecode, while failure is only
     * logged and the scanner stays open.
     */
    private suspend fun selectPictureAndDecode() {
        val path = suspendCoroutine<String?> {
            PictureSelector.create(this as Context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.instance)
                .isDisplayCamera(false)
                .setSelectionMode(1)
                .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
                .forResult(PictureResultCallback(it))
        }
        QrImageDecodeThread(path ?: "", PickerDecodeCallback(this)).start()
    }

    override fun onDestroy() {
        inactivityTimer?.cancel()
        val viewfinderView: ViewfinderView? = viewfinderView
        if (viewfinderView != null) {
            // end() jumps the animator to its final value, and cancel() plus nulling the reference
            // stops it from driving further viewfinder redraws after destruction.
            val mLationAnimator = viewfinderView.scanAnimator
            if (mLationAnimator != null) {
                mLationAnimator.end()
                viewfinderView.scanAnimator!!.cancel()
                viewfinderView.scanAnimator = null
            }
        }
        super.onDestroy()
    }

    /**
     * The order matters. The handler is marked DONE and the preview callback is detached under the
     * camera lock so that no new frames are queued. The decode thread is then told to stop, and
     * any messages still queued are removed. Only after that are the camera and receivers
     * released.
     */
    public override fun onPause() {
        Log.i("CaptureActivity", "onPause")
        if (handler != null) {
            handler?.state = CaptureActivityHandler.State.DONE
            val localHandler = handler
            val cameraManager = localHandler!!.cameraManager
            synchronized(cameraManager) {
                if (cameraManager.autoFocusManager != null) {
                    cameraManager.autoFocusManager!!.cancel()
                    cameraManager.autoFocusManager = null
                }
                val theCamera = cameraManager.camera
                if (theCamera != null && cameraManager.previewing) {
                    theCamera.stopPreview()
                    val previewCallback = cameraManager.previewCallback
                    previewCallback.previewHandler = null
                    previewCallback.previewMessage = 0
                    cameraManager.previewing = false
                }
            }
            val decodeThread = localHandler.decodeThread
            try {
                // The decode thread's handler exists only after this latch is released, so posting
                // message 5 earlier would have no target; an interrupt is ignored and shutdown
                // continues.
                decodeThread.handlerInitLatch.await()
            } catch (e: InterruptedException) { // continue
            }
            Message.obtain(decodeThread.handler, 5).sendToTarget()
            try {
                // Waits at most 500 ms, so onPause cannot block indefinitely on a busy decode
                // thread.
                localHandler.decodeThread.join(500L)
            } catch (e: InterruptedException) { // continue
            }
            // Be absolutely sure we don't send any queued up messages
            localHandler.removeMessages(3)
            localHandler.removeMessages(2)
            localHandler.timeoutHandler.removeMessages(1)
            handler = null
        }
        if (inactivityTimer != null) {
            // The registered flag keeps this unregister paired with the register in onResume;
            // without the check, unregistering a receiver that was never registered would throw.
            synchronized(inactivityTimer!!) {
                inactivityTimer?.cancel()
                if (inactivityTimer!!.registered) {
                    inactivityTimer!!.context.unregisterReceiver(inactivityTimer!!.receiver)
                    inactivityTimer!!.registered = false
                } else {
                    Log.w("ii2", "PowerStatusReceiver was never registered?")
                }
            }
        }
        beepManager?.close()
        if (cameraManager != null) {
            // Releases the camera under the same lock that initCamera checks, then clears the
            // resolutions stored on this manager.
            synchronized(cameraManager!!) {
                if (cameraManager?.camera != null) {
                    cameraManager?.camera?.release()
                    cameraManager?.camera = null
                    cameraManager?.screenResolution = null
                    cameraManager?.cameraResolution = null
                }
            }
        }
        // If the surface is gone, the callback is removed here and onResume adds it again, so
        // callbacks do not pile up across resumes. If the surface still exists, the callback stays
        // registered and onResume opens the camera directly.
        if (!hasSurface) {
            val surfaceHolder = previewView?.holder
            if (surfaceHolder != null) {
                surfaceHolder.removeCallback(this)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The new manager must reach the viewfinder before the camera is opened, since each resume
        // discards the previous instance.
        cameraManager = CameraManager(application, config)
        viewfinderView?.setCameraManager(cameraManager!!)
        handler = null
        val surfaceHolder = previewView?.holder
        if (hasSurface) { // activity恢复时，SurfaceView仍然存在，需要初始化 camera
            // The activity was paused but not stopped, so the surface still exists.
            // Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder)
        } else { // 重新初始化相机
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder?.addCallback(this)
        }
        beepManager?.updatePrefs()
        if (inactivityTimer != null) {
            synchronized(inactivityTimer!!) {
                if (inactivityTimer!!.registered) {
                    Log.w("ii2", "PowerStatusReceiver was already registered?")
                } else {
                    // Registers for the sticky ACTION_BATTERY_CHANGED broadcast and marks it
                    // registered, so onPause knows to unregister it.
                    inactivityTimer!!.context.registerReceiver(
                        inactivityTimer?.receiver,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    inactivityTimer!!.registered = true
                }
                inactivityTimer?.onActivity()
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Only the first creation of a surface opens the camera; onResume handles the case where
        // the surface survived the pause.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the flag is cleared here; the camera itself is released in onPause.
        hasSurface = false
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * Used for images chosen through PictureSelector; failure is only logged and the activity
     * stays open.
     */
    class PickerDecodeCallback(private val activity: CaptureActivity) : DecodeCallback {
        override fun onDecodeSucceeded(rawResult: Result) {
            activity.handleDecode(rawResult)
        }

        override fun onDecodeFailed() {
            Logger.d("CaptureActivity", "onImageDecodeFailed")
        }
    }

    /**
     * Same behaviour as PickerDecodeCallback, used for images returned to activityResultLauncher.
     */
    class ResultDecodeCallback(private val activity: CaptureActivity) : DecodeCallback {
        override fun onDecodeSucceeded(rawResult: Result) {
            activity.handleDecode(rawResult)
        }

        override fun onDecodeFailed() {
            Logger.d("CaptureActivity", "onImageDecodeFailed")
        }
    }

    /**
     * Opens the system image picker through the launcher registered in onCreate; nothing happens
     * if the launcher is still null, and any exception from launching is logged.
     */
    private fun startIntent() {
        try {
            val wrapperIntent = Intent()
            wrapperIntent.action = Intent.ACTION_PICK
            wrapperIntent.type = "image/*"
            activityResultLauncher?.launch(wrapperIntent)
        } catch (ex: Exception) {
            Logger.d("CaptureActivity", "start intent exception:$ex")
        }
    }
}
