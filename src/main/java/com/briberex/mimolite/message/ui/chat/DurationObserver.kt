/*
 * Passes each recording-duration tick to the voice bubble. At exactly 60 it ends the recording
 * itself: it stops the touch flow and the recorder, then dispatches PlayingState with the
 * recorder's file path and the length that stopRecord returned.
 */
package com.briberex.mimolite.message.ui.chat

import unnamed.Logger2
import unnamed.RecordState

internal class DurationObserver(private val fragment: BottomInputFragment) : Function1<Long, Unit> {
    override fun invoke(duration: Long) {
        fragment.voiceRecordingCoverLayout.setDuration(duration)
        // Recording reaches the 60 s limit: stop and finish it
        if (duration == 60L) {
            val controller = fragment.voiceInputManager
            Logger2.debug("ChatInputVoiceLayout", "stopTouchFlow")
            controller.touchListener.stopFlow()
            val recorder = controller.recorder
            val recordingDuration = recorder.stopRecord()
            val voiceFilePath = recorder.voiceFilePath
            controller.dispatchState(RecordState.PlayingState(voiceFilePath, recordingDuration))
        }
    }
}
