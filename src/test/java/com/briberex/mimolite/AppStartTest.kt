package com.briberex.mimolite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.aliyun.sls.android.producer.LogProducerClient
import com.briberex.mimolite.lib.react.context.RNApplicationDelegate
import com.facebook.soloader.SoLoader
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import unnamed.ConfigHolder
import unnamed.DefaultConfig

/**
 * The app's start as a phone runs it: Robolectric creates [MimoApp] from the manifest, its init tasks run, then
 * the manifest's launcher activity is launched. Also the README's start command: with -Dapp.open=<route or link>
 * it opens that next, and it prints the resumed activity with its texts and writes its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /** The stand-in servers start with the app: the backend (and the settings that point the app at it). */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun appStartsAndRunsItsInitTasks() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MimoApp)
        // the five init tasks: config; ARouter knows every route of every table in the build; the component
        // services started (the message service initialised the IM client); the log reporter sent its start-up
        // line; the application delegate was found and created (it loads the native libraries)
        assertTrue(ConfigHolder.config === DefaultConfig)
        val tables = File(javaClass.classLoader!!.getResource("com/alibaba/android/arouter/routes")!!.toURI())
            .list()!!.filter { it.startsWith("ARouter\$\$Root\$\$") && it.endsWith(".class") }
        assertTrue(tables.size >= 8)
        tables.forEach { table ->
            val groups = HashMap<String, Class<out IRouteGroup>>()
            (Class.forName("com.alibaba.android.arouter.routes." + table.removeSuffix(".class"))
                .getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
            groups.values.forEach { group ->
                HashMap<String, RouteMeta>().also { group.getDeclaredConstructor().newInstance().loadInto(it) }.keys
                    .forEach { path -> LogisticsCenter.completion(ARouter.getInstance().build(path)) }
            }
        }
        assertNull(ARouter.getInstance().build("/nowhere/Nothing").navigation())
        assertTrue(EMClient.getInstance().isSdkInited)
        assertTrue(LogProducerClient.SENT.any { log -> log.content.values.any { it.endsWith("app start up") } })
        assertTrue((app as MimoApp).registry["/application/ApplicationDelegate"] is RNApplicationDelegate)
        assertTrue(SoLoader.isInitialized())
        launch()?.let { shown ->
            var current: Activity = shown
            System.getProperty("app.open")?.takeIf { it.isNotBlank() }?.let { target ->
                if (target.startsWith("/")) ARouter.getInstance().build(target).navigation(current)
                else {
                    // a link opened as a browser opens it: the system hands it to the activity that takes it (the splash)
                    current.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_BROWSABLE))
                    current = next(current)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                }
                current = next(current)
            }
            report(current)
            // Nobody is logged in on a fresh install: the start ends on the login screen with its texts.
            if (System.getProperty("app.open").isNullOrBlank()) {
                assertEquals("com.briberex.mimolite.login.ui.LoginActivity", current.javaClass.name)
                val shown = texts(current.window.decorView)
                assertTrue(shown.toString(), shown.any { it.contains("Privacy Policy") })
            }
        }
    }

    /** Launches the manifest's launcher activity and follows where it goes; null while it is not in the build. */
    private fun launch(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return null
        val cls = runCatching { Class.forName(launcher.component!!.className) }.getOrNull()
        if (cls == null) {
            println("Launcher ${launcher.component!!.className} is not in the build yet")
            return null
        }
        val splash = Robolectric.buildActivity(cls.asSubclass(Activity::class.java), launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return next(splash)
    }

    /** Builds the activity that [from] started last, as the system would (resolving an implicit intent). */
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: return from
        val cls = Class.forName((intent.component ?: intent.resolveActivity(from.packageManager)).className).asSubclass(Activity::class.java)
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
        root.draw(Canvas(bitmap))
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
