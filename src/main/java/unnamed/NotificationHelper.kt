/*
 * Posts app notifications and, below Android 8.0, plays its own vibration and sound. The
 * constructor deletes one fixed channel and creates a high-importance message channel. show builds
 * the notification with buildNotification and posts it under the next id. Below 8.0 it then calls
 * playAlert, which throttles alerts, vibrates, plays a cached ringtone and, on some devices,
 * starts a thread that stops that ringtone after three seconds.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.util.Log

import androidx.core.app.NotificationCompat

import com.briberex.mimolite.common.app.BaseYXApp

import java.util.Locale

import social.cyberflow.zapry.R

class NotificationHelper(baseApp: BaseYXApp) : Notifier {
    /**
     * Synchronized so that reading notificationId + 1 in buildNotification and the later increment
     * stay paired. Any exception is printed and swallowed, so the caller never sees a failure.
     */
    @Synchronized
    override fun show(title: String?, content: String, intents: Array<Intent>) {
        try {
            val build = buildNotification(title, content, intents)
            // The pre-increment makes the posted id equal the request code used while building;
            // for example, with notificationId 4 both are 5.
            notificationManager.notify(++notificationId, build.build())
            // From Android 8.0 the channel set up in init supplies the sound and vibration, so the
            // manual alert runs only on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                playAlert()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var notificationId = 0 //系统通知Id
    private val ctx: Context
    private val notificationManager: NotificationManager
    private val audioManager: AudioManager
    private var lastVibrationTime: Long = 0
    fun buildNotification(
        title: String?,
        content: String,
        intents: Array<Intent>
    ): NotificationCompat.Builder {
        val appContext = ctx.applicationContext
        val packageName = appContext.packageName
        val packageManager = appContext.packageManager
        val appTitle = title
            ?: packageManager.getApplicationLabel(appContext.applicationInfo).toString()
        // A title of "0" is replaced with a fixed display name.
        val showAppTitle = if (appTitle == "0") "Chatly" else appTitle
        val notificationBuilder: NotificationCompat.Builder
        // The number of intents picks the content intent. None opens the app's launch activity,
        // one opens that activity, and several are started together through getActivities, with
        // the last one on top.
        val intent: PendingIntent = when (intents.size) {
            0 -> {
                // The launch intent keeps request code 32701 with FLAG_UPDATE_CURRENT; the other
                // branches use the upcoming notification id, so earlier ones keep their extras.
                PendingIntent.getActivity(
                    appContext,
                    32701,
                    packageManager.getLaunchIntentForPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            1 -> {
                PendingIntent.getActivity(
                    appContext,
                    notificationId + 1,
                    intents.first(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                PendingIntent.getActivities(
                    appContext,
                    notificationId + 1,
                    intents,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
        // Uses the channel id from resources that init registers on Android 8.0 and later;
        // auto-cancel removes the notification when it is tapped.
        notificationBuilder =
            NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.default_notification_channel_id))
                .setSmallIcon(appContext.applicationInfo.icon)
                .setContentTitle(showAppTitle)
                .setTicker(content)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(intent)
        return notificationBuilder
    }

    @SuppressLint("MissingPermission")
    fun playAlert() {
        val context = ctx
        // Alerts less than 1000 ms apart are dropped; for example, a call 600 ms after the last
        // one returns at once without updating lastVibrationTime.
        if (System.currentTimeMillis() - lastVibrationTime < 1000) {
            return
        }
        try {
            // The timestamp is set before the silent-mode check, so even a call in silent mode
            // starts a new 1000 ms window.
            lastVibrationTime = System.currentTimeMillis()
            when (audioManager.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {
                    Logger2.debug(
                        "NotificationUtil",
                        "in silent mode now"
                    )
                    return
                }
            }
            // Waits 0 ms, vibrates 180 ms, pauses 80 ms and vibrates 120 ms; repeat index -1 plays
            // it once. init sets the same pattern on the channel.
            val pattern = longArrayOf(0, 180, 80, 120)
            context.getVibrator().run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrate(pattern, -1)
                }
            }
            // The ringtone is looked up once and cached in the field; if none is found for the
            // default notification sound, the call logs and ends.
            if (ringtone == null) {
                val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                ringtone = RingtoneManager.getRingtone(context, notification)
                if (ringtone == null) {
                    Logger2.error(
                        "NotificationUtil",
                        "cant find ringtone at:" + notification.path
                    )
                    return
                }
            }
            if (ringtone == null) {
                return
            }
            if (!ringtone!!.isPlaying) {
                val manufacturer = Build.MANUFACTURER
                ringtone!!.play()
                if (manufacturer != null) {
                    //三星手机上3秒后手动停止铃声
                    if (manufacturer.lowercase(Locale.getDefault()).contains("samsung")) {
                        RingtoneStopper(ringtone!!).start()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var ringtone: Ringtone? = null

    /**
     * Background thread that sleeps 3000 ms, then stops the ringtone if it is still playing, and
     * logs any exception, including an interrupt during the sleep.
     */
    class RingtoneStopper(ringtone: Ringtone) : Thread() {
        private val ringtone: Ringtone
        override fun run() {
            try {
                sleep(3000)
                val isPlaying = ringtone.isPlaying
                if (isPlaying) {
                    ringtone.stop()
                }
            } catch (e: Exception) {
                val stackTraceString = Log.getStackTraceString(e)
                Logger2.debug("NotificationUtil", stackTraceString)
            }
        }

        init {
            this.ringtone = ringtone
        }
    }

    init {
        ctx = baseApp
        notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Deletes the channel with the fixed id listed here before the app's own channel is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 移除旧的channel
            val notifyId = arrayOf(
                "mimo_lite_notification"
            )
            notificationManager.deleteNotificationChannel(notifyId[0])
        }
        // Importance, sound and vibration are fixed when a channel is first created; for an
        // existing channel id, Android only lets the user change them later, so edits here do not
        // reach devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val thinChannel = NotificationChannel(
                ResourceUtils.getString(R.string.default_notification_channel_id),
                "Messages",
                NotificationManager.IMPORTANCE_HIGH
            )
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            thinChannel.description = "Default notification settings for all chats."
            thinChannel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )
            thinChannel.vibrationPattern = longArrayOf(0, 180, 80, 120)
            notificationManager.createNotificationChannel(thinChannel)
        }
    }
}
