/*
 * Plays call sounds: a looping ring from a one-stream SoundPool and a short end tone from
 * ToneGenerator. Every method posts to the main handler. So the playing flag and the sound and
 * stream ids are changed only on that thread. A stop queued after a play also runs after it.
 */
package com.briberex.mimolite.message.manager

import android.media.AudioManager
import android.media.RingtoneManager
import android.media.SoundPool
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import unnamed.AppContextHolder

class CallRingManager {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    var soundPool: SoundPool? = null
        private set
    private var ringSoundId: Int? = null
    private var ringStreamId: Int? = null
    private var playing: Boolean = false

    /** True when no ring is playing. */
    val stopped: Boolean get() = !playing

    /** The playing ring's stream, if any. */
    val streamId: Int? get() = ringStreamId

    /** Rings in a loop until [stopRing]: the notification sound while dialing, the ringtone for an incoming call. */
    fun playRing(isDialing: Boolean) {
        mainHandler.post {
            // A repeated play is ignored until stopRing clears the flag.
            if (playing) return@post
            playing = true
            // The pool is created on first use and kept for every later ring.
            val pool = soundPool ?: SoundPool.Builder().setMaxStreams(1).build().also { soundPool = it }
            val type = if (isDialing) RingtoneManager.TYPE_NOTIFICATION else RingtoneManager.TYPE_RINGTONE
            val uri = RingtoneManager.getDefaultUri(type) ?: return@post
            val afd = runCatching {
                AppContextHolder.getContext().contentResolver.openAssetFileDescriptor(uri, "r")
            }.getOrNull() ?: return@post
            // Plays only when loading succeeded (status 0), the ring is still wanted, and the id
            // is the latest load. Loop -1 repeats until stopped.
            pool.setOnLoadCompleteListener { p, id, status ->
                if (status == 0 && playing && id == ringSoundId) ringStreamId = p.play(id, 1f, 1f, 1, -1, 1f)
            }
            // The sound is loaded again on each play. The descriptor is closed once load returns.
            ringSoundId = afd.use { pool.load(it, 1) }
        }
    }

    fun stopRing() {
        mainHandler.post {
            playing = false
            // Stops only the playing stream; the loaded sound and the pool are kept.
            ringStreamId?.let { soundPool?.stop(it) }
            ringStreamId = null
        }
    }

    /** A short tone when a call ends. */
    fun playEndTone() {
        mainHandler.post {
            val tone = runCatching { ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80) }.getOrNull() ?: return@post
            runCatching { tone.startTone(ToneGenerator.TONE_PROP_PROMPT, 300) }
            // The generator is released after 300 ms, the length of the tone.
            mainHandler.postDelayed({ tone.release() }, 300)
        }
    }
}
