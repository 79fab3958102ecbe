/*
 * Plays the default notification sound and vibrates for 300 ms, choosing each from the current
 * user settings, when invoked as a no-argument function. Each call reads the settings, checks the
 * master notification flag, then tries sound (gated by the sound flag and ring volume) before
 * vibration (gated by its own flag). Any exception is caught and printed, so a call never throws
 * to its caller.
 */
package com.briberex.mimolite.common.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import unnamed.ActivityUtil
import unnamed.AppLogger

internal class ThrottledVibrateAndPlayTone(
    private val context: Context
) : () -> Unit {

    /**
     * Settings are read afresh on each call, so a change takes effect at the next invocation.
     */
    override fun invoke() {
        val uiSettings = PersonalUserInfoManager.instance.userInfo.value
        val rSound = "${uiSettings.openSound}"
        val rVibrate = "${uiSettings.openVibrate}"
        AppLogger.d(
            "UserNotificationUtil",
            "user notification config == sound:$rSound, vibrate:$rVibrate"
        )

        try {
            // Only a value of 1 lets either sound or vibration run; any other value makes the call
            // just log.
            if (uiSettings.openNotification == 1) {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // A ring-stream volume of 0 suppresses the sound but still lets vibration run.
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                if (uiSettings.openSound == 1 && streamVolume > 0) {
                    val notification: Uri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val mediaPlayer = MediaPlayer()
                    // Each listener releases the player once playback ends or fails. The error
                    // listener returns true, which marks the error as handled, so completion is
                    // not also reported.
                    mediaPlayer.setOnCompletionListener { it.release() }
                    mediaPlayer.setOnErrorListener { mp, _, _ ->
                        mp.release()
                        true
                    }
                    try {
                        mediaPlayer.setDataSource(context, notification)
                        mediaPlayer.isLooping = true

                        val attribute = AudioAttributes
                            .Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                        mediaPlayer.setAudioAttributes(attribute)
                        mediaPlayer.isLooping = false
                        mediaPlayer.prepare()
                        mediaPlayer.start()
                    } catch (e: Exception) {
                        // The listeners only fire after playback starts, so a failure here
                        // releases the player directly. The rethrow lands in the outer catch,
                        // which also skips vibration.
                        mediaPlayer.release()
                        throw e
                    }
                    AppLogger.d("UserNotificationUtil", "play ring")
                }

                if (uiSettings.openVibrate == 1) {
                    ActivityUtil.vibrate(context, 300)
                    AppLogger.d("UserNotificationUtil", "startVibrate")
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed.
            e.printStackTrace()
        }
    }

}
