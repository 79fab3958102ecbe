package com.briberex.mimolite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start as a phone runs it: Robolectric creates [MimoApp] from the manifest, the launcher activity
 * [SplashActivity] routes after its delay. Also the README's start command: with -Dapp.open=<route or link> it
 * opens that next, and it prints the resumed activity with its texts and writes its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun freshInstallStartsAtLogin() {
        var shown = launch()
        assertEquals(LoginActivity::class.java, shown.javaClass)
        System.getProperty("app.open")?.takeIf { it.isNotBlank() }?.let { target ->
            if (target.startsWith("/")) ARouter.getInstance().build(target).navigation(shown)
            else shown.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(shown.packageName))
            shown = next(shown)
        }
        report(shown)
    }

    private fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return next(splash)
    }

    /** Builds the activity that [from] started last, as the system would. */
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: return from
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("Resumed: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        val bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window: target/screen.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
