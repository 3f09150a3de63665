package com.lanrevo.computer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: `mvn -q test -Dtest=AppStart [-Dopen=<activity or fragment class>]`.
 * Starts the app as Android would (the manifest's Application, then the launcher activity, or the class given),
 * with the local replacement of the app's server running,
 * follows the activities it starts until one stays, prints the texts of that screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // the app's own server is not available: its local replacement (stubs/) answers on this machine
        runCatching { Class.forName("com.teldano.server.LocalApiServer").getMethod("start").invoke(null) }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application: ${app.javaClass.name}")
        val open = System.getProperty("open")?.takeIf { it.isNotBlank() }
        var activity: Activity = when {
            open == null -> launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            Fragment::class.java.isAssignableFrom(loadClass(open)) -> hostFragment(loadClass(open))
            else -> launch(Intent(app, loadClass(open)))
        }
        // follow the chain of started activities (splash -> main ...) until one stays
        repeat(10) {
            idle(3)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@repeat
            activity = launch(next)
        }
        idle(1)
        println("screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        screenshot(activity.window.decorView, File(System.getProperty("shot") ?: "target/start.png"))
    }

    private fun loadClass(name: String): Class<*> =
        try { Class.forName(name) } catch (e: ClassNotFoundException) {
            throw AssertionError("$name is not built yet (see README, 'Not yet built')", e)
        }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val name = intent.component!!.className
        println("start: $name")
        return Robolectric.buildActivity(loadClass(name) as Class<Activity>, intent).setup().get()
    }

    /** A fragment opens the way the app opens one on its own: AtyContainer.startFgt(context, fragment). */
    private fun hostFragment(cls: Class<*>): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = loadClass("io.solbevel.solution.baseView.AtyContainer")
        val companion = container.getField("Companion").get(null)
        companion.javaClass.getMethod("startFgt", android.content.Context::class.java, Fragment::class.java)
            .invoke(companion, app, cls.getDeclaredConstructor().newInstance())
        return launch(shadowOf(app).nextStartedActivity)
    }

    private fun idle(seconds: Long) {
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun texts(view: View): List<String> = buildList {
        if (view.visibility != View.VISIBLE) return@buildList
        if (view is TextView && !view.text.isNullOrBlank()) add(view.text.toString())
        if (view is ViewRootForTest) {
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) add(it.text) }
                n.children.forEach(::walk)
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    private fun screenshot(view: View, file: File) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }
}
