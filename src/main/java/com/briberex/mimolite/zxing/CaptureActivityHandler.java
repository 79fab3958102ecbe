/*
 * Runs the scan loop as a small state machine driven by messages on this handler. The constructor
 * starts the decode thread, starts the camera preview if it is not already running, then calls
 * restartPreview to request the first frame. Each restart or failed decode re-registers a one-shot
 * preview callback that sends the next frame to the decode thread's handler tagged DECODE. A
 * success stores SUCCESS and passes the Result to the activity. A separate main-looper handler
 * restarts the loop after eight seconds without a result. Camera fields are read and written only
 * inside synchronized(cameraManager).
 */
package com.briberex.mimolite.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import social.cyberflow.zapry.R;

import unnamed.AutoFocusManager;
import unnamed.CameraManager;
import unnamed.CoroutineBuilders;
import unnamed.DecodeHandler;
import com.google.zxing.Result;
import unnamed.PreviewFrameCallback;
import unnamed.ViewfinderPointCallback;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureActivityHandler extends Handler {

  /**
   * Bound to the main looper, not this handler's looper. Its single PREVIEW_TIMEOUT message is
   * cancelled on success and rescheduled on every restartPreview.
   */
  public final PreviewTimeoutHandler timeoutHandler = new PreviewTimeoutHandler();

  public final CaptureActivity activity;
  public final DecodeThread decodeThread;
  /**
   * Only SUCCESS and PREVIEW are assigned in this class; in any other state restartPreview does
   * nothing.
   */
  public State state;
  public final CameraManager cameraManager;

  public enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }

  public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
    this.activity = activity;
    decodeThread = new DecodeThread(activity, new ViewfinderPointCallback(activity.getViewfinderView()));
    decodeThread.start();
    // Must be SUCCESS or PREVIEW so the restartPreview call at the end of the constructor passes
    // its state check.
    state = State.SUCCESS;

    // Start ourselves capturing previews and decoding.
    this.cameraManager = cameraManager;
    synchronized (cameraManager) {
      Camera camera = cameraManager.camera;
      // Starts the preview only when a camera is open and not yet previewing, so a preview that is
      // already running is not started twice. The previewing flag set here is what the frame
      // requests below depend on.
      if (camera != null && !cameraManager.previewing) {
        camera.startPreview();
        cameraManager.previewing = true;
        cameraManager.autoFocusManager = new AutoFocusManager(cameraManager.camera);
      }
    }
    restartPreview();
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case RESTART_PREVIEW:
        restartPreview();
        break;
      case DECODE_SUCCEEDED:
        state = State.SUCCESS;
        activity.handleDecode((Result) message.obj);
        // Cancelling the timeout keeps the failure toast from appearing after a successful decode.
        timeoutHandler.removeMessages(PREVIEW_TIMEOUT);
        break;
      case DECODE_FAILED:
        // We're decoding as fast as possible, so when one decode fails, start another.
        state = State.PREVIEW;
        // Wait until the decode thread's handler is ready.
        try {
          // The callback below needs the decode thread's handler, which exists only after the
          // latch opens.
          decodeThread.handlerInitLatch.await();
        } catch (InterruptedException e) {
        }
        DecodeHandler decodeHandler = decodeThread.handler;
        synchronized (cameraManager) {
          Camera camera = cameraManager.camera;
          if (camera != null && cameraManager.previewing) {
            PreviewFrameCallback previewCallback = cameraManager.previewCallback;
            previewCallback.previewHandler = decodeHandler;
            previewCallback.previewMessage = DECODE;
            // A one-shot callback delivers a single frame and then unregisters, so every new
            // decode attempt must register it again.
            camera.setOneShotPreviewCallback(previewCallback);
          }
        }
        break;
      case RETURN_SCAN_RESULT:
        // message.obj must be an Intent; it is returned with RESULT_OK before the activity closes.
        activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
        activity.finish();
        break;
    }
  }

  /**
   * Ignored unless the state is SUCCESS or PREVIEW. Otherwise it enters PREVIEW, requests one
   * frame for decoding, redraws the viewfinder and reschedules the timeout.
   */
  public void restartPreview() {
    if (state == State.SUCCESS || state == State.PREVIEW) {
      state = State.PREVIEW;
      // Wait until the decode thread's handler is ready.
      try {
        decodeThread.handlerInitLatch.await();
      } catch (InterruptedException e) {
      }
      DecodeHandler decodeHandler = decodeThread.handler;
      synchronized (cameraManager) {
        Camera camera = cameraManager.camera;
        if (camera != null && cameraManager.previewing) {
          PreviewFrameCallback previewCallback = cameraManager.previewCallback;
          previewCallback.previewHandler = decodeHandler;
          previewCallback.previewMessage = DECODE;
          camera.setOneShotPreviewCallback(previewCallback);
        }
      }
      activity.drawViewfinder();
      // Removing before sending keeps at most one timeout pending, so repeated restarts move the
      // deadline back instead of stacking toasts.
      timeoutHandler.removeMessages(PREVIEW_TIMEOUT);
      timeoutHandler.sendEmptyMessageDelayed(PREVIEW_TIMEOUT, TIME_OUT);
    }
  }

  final class PreviewTimeoutHandler extends Handler {

    PreviewTimeoutHandler() {
      super(Looper.getMainLooper());
    }

    @Override public void handleMessage(Message message) {
      // The state check drops a timeout that arrives after a decode has succeeded. Because
      // restartPreview schedules the timeout again, the toast repeats every eight seconds until a
      // decode succeeds.
      if (message.what == PREVIEW_TIMEOUT && state == State.PREVIEW) {
        Context context = activity.getBaseContext();
        CoroutineBuilders.showToast(context, context.getString(R.string.scan_it_failed_to_recognize), true);
        restartPreview();
      }
    }
  }

  private static final int PREVIEW_TIMEOUT = 1;
  /**
   * Delay in milliseconds: 8 * 1000 = 8000, or eight seconds.
   */
  private static final int TIME_OUT = 8 * 1000;
  /**
   * Shares the value 1 with PREVIEW_TIMEOUT, but the two codes go to different handlers, so they
   * never meet in one switch.
   */
  private static final int DECODE = 1;
  private static final int DECODE_FAILED = 2;
  private static final int DECODE_SUCCEEDED = 3;
  private static final int RESTART_PREVIEW = 6;
  private static final int RETURN_SCAN_RESULT = 7;
}
