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
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: `mvn -q test -Dtest=AppStart [-Dopen=<activity or fragment class>] [-Dclick=A,B]`.
 * Starts the app as Android would (the manifest's Application, then the launcher activity, or the class given),
 * with the local replacement of the app's server running,
 * follows the activities it starts until one stays, taps what -Dclick names, prints the texts of that screen (and of
 * a dialog it shows) and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) // measureAndLayoutForTest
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
        activity = follow(activity)
        // -Dclick=A,B,...: tap the views or Compose nodes showing these texts, in turn (e.g. the consent's 同意)
        System.getProperty("click")?.split(',')?.filter { it.isNotBlank() }?.forEach { label ->
            val roots = { listOfNotNull(shownDialog()?.window?.decorView, activity.window.decorView) }
            // a label below the fold: scroll down what scrolls, a page at a time, until it shows
            while (!click(roots(), label)) check(roots().any(::scrollDown)) { "nothing shows \"$label\"" }
            println("click: $label")
            activity = follow(activity)
        }
        println("screen: ${activity.javaClass.name}")
        shownDialog()?.let { dialog -> println("dialog:"); texts(dialog.window!!.decorView).forEach { println("  $it") } }
        texts(activity.window.decorView).forEach { println("  $it") }
        screenshot(activity.window.decorView, File(System.getProperty("shot") ?: "target/start.png"))
    }

    /** Lets the app run; each activity it starts is started in turn until one stays. */
    private fun follow(first: Activity): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var activity = first
        repeat(10) {
            idle(3)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return activity
            activity = launch(next)
        }
        return activity
    }

    private fun shownDialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun click(roots: List<View>, label: String): Boolean {
        for (root in roots) {
            val found = ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
            found.firstOrNull { (it as? TextView)?.text?.toString() == label }?.let { v ->
                var target: View? = v
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: v).performClick()
                return true
            }
            composeRoots(root).forEach { owner ->
                fun find(n: SemanticsNode): SemanticsNode? =
                    if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) n
                    else n.children.firstNotNullOfOrNull(::find)
                val shown = find(owner.semanticsOwner.unmergedRootSemanticsNode) ?: return@forEach
                var node: SemanticsNode? = shown
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
                // no click action (a gesture detector): tap it as a finger would
                val at = shown.positionInRoot.let { it.x + shown.size.width / 2f to it.y + shown.size.height / 2f }
                val time = android.os.SystemClock.uptimeMillis()
                listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                    owner.view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, action, at.first, at.second, 0))
                    idle(1)
                }
                return true
            }
        }
        return false
    }

    /** Scrolls the shown views and Compose nodes under [root] that can go further down by most of a page. */
    private fun scrollDown(root: View): Boolean {
        var moved = false
        fun views(v: View) {
            if (!v.isShown) return
            if (v.canScrollVertically(1)) { v.scrollBy(0, v.height * 2 / 3); moved = true }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(root)
        composeRoots(root).filter { it.view.isShown }.forEach { owner ->
            fun walk(n: SemanticsNode) {
                val range = n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                if (range != null && range.value() < range.maxValue()) {
                    n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, n.size.height * 2 / 3f)?.let { moved = true }
                }
                n.children.forEach(::walk)
            }
            walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        }
        idle(1)
        return moved
    }

    /** The Compose roots under [view], laid out (one that a child fragment shows is only laid out when drawn). */
    private fun composeRoots(view: View): List<ViewRootForTest> = buildList {
        if (view is ViewRootForTest) add(view.also { it.measureAndLayoutForTest() })
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(composeRoots(view.getChildAt(i)))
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
            view.measureAndLayoutForTest()
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) add(it.text) }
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
