package com.briberex.mimolite.message.manager

import android.media.SoundPool
import android.os.Handler
import android.os.Looper

class CallRingManager {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The pool, sound and stream ids stay null until a ring is loaded and played.
     */
    private var soundPool: SoundPool? = null
    private var ringSoundId: Int? = null
    private var ringStreamId: Int? = null
    private var playing: Boolean = false
}
