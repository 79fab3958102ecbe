package unnamed

import android.media.MediaRecorder
import android.os.Handler
import android.os.SystemClock
import java.io.File

/**
 * Records the voice message into an AMR file in the app's cache; [handler] is the thread the
 * recorder's callers run on (the main thread).
 */
class AudioRecorder(private val handler: Handler) {
    private var recorder: MediaRecorder? = null
    private var startTime = 0L

    var isRecording = false
        private set

    /** The file of the last recording ("" before the first). */
    var voiceFilePath: String = ""
        private set

    /** Starts a new recording; returns its file path, or null when the recorder could not start. */
    @Suppress("DEPRECATION")
    fun startRecording(): String? {
        if (isRecording) stopRecording()
        val dir = File(AppContextHolder.getContext().cacheDir, "voice").apply { mkdirs() }
        val file = File(dir, "voice_${System.currentTimeMillis()}.amr")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            return null
        }
        recorder = mediaRecorder
        voiceFilePath = file.absolutePath
        startTime = SystemClock.elapsedRealtime()
        isRecording = true
        return voiceFilePath
    }

    /** Stops and releases the recorder; the file stays. */
    fun stopRecording() {
        val mediaRecorder = recorder ?: return
        recorder = null
        isRecording = false
        runCatching { mediaRecorder.stop() }
        mediaRecorder.release()
    }

    /** Whole seconds recorded since the start (at least 1 once recording started). */
    fun recordedDuration(): Int =
        if (startTime == 0L) 0 else maxOf(1, ((SystemClock.elapsedRealtime() - startTime) / 1000L).toInt())

    /** Stops the recording and returns its length in seconds. */
    fun stopRecord(): Int {
        val duration = recordedDuration()
        stopRecording()
        return duration
    }
}
