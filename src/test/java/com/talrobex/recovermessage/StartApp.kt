/*
 * Loops in 250 ms steps. Each step handles the intent left by the previous one, idles the main
 * looper, then builds a key from the activity class, its visible fragment tree and its showing
 * dialogs. A key that differs from the last one is printed and drawn, and it resets the quiet
 * count. Only one ActivityController is kept as current: building a new in-app activity pauses and
 * stops the old one. fragments, texts and show share onScreen and dialogs, so what is keyed and
 * what is printed agree.
 */
package com.talrobex.recovermessage

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start (README): boots the app under Robolectric from its own manifest, launches the LAUNCHER activity, runs the
 * main looper, follows each activity the app starts, and prints each screen shown (activity, visible fragments,
 * visible texts) with a PNG in target/screens, until the app stops moving. Run by `mvn -B test -Dstart=true`.
 * As Android would, it answers a permission request with what the app holds (no user allows anything), and only
 * names an intent that leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Cleared and recreated whenever the test class is instantiated, so each run starts with an
     * empty screens folder.
     */
    private val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Null until the first in-app activity is built; the launch intent must resolve to an
        // activity of the app, or current!! throws.
        var current: ActivityController<out Activity>? = null
        var shown = ""
        var quiet = 0
        var screens = 0
        var steps = 0
        // The cap of 1200 steps bounds the run at 300 s of looper time even if screens keep
        // changing.
        while (quiet < 40 && steps++ < 1200) { // steps of 250 ms; it stops after 10 s with nothing new
            // Resolved through the package manager so that an intent aimed at another app can be
            // told apart by its package.
            val target = intent?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo }
            // A permission request is not an activity to build: it is answered on the activity
            // that asked.
            if (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") answerPermissions(current!!.get())
            else if (intent != null && target?.packageName != app.packageName) println("-- the app asks Android to open: $intent")
            else if (intent != null) {
                // The old activity is destroyed only if it had called finish; otherwise it is left
                // stopped.
                current?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(target!!.name) as Class<Activity>
                current = Robolectric.buildActivity(type, intent).setup()
            }
            Thread.sleep(20) // background work (database, files) gets its turn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Whatever the app started during this step becomes the next step's intent; null means
            // nothing was started.
            intent = shadowOf(app).nextStartedActivity
            val activity = current!!.get()
            // Joining these into one string makes any change in activity, visible fragments or
            // dialogs count as a new screen.
            val key = activity.javaClass.name + fragments(activity) + dialogs().map { it.javaClass.name }
            // A step that started an activity never counts as quiet, even when the key is
            // unchanged.
            if (key != shown) {
                shown = key
                quiet = 0
                show(++screens, activity)
            } else if (intent == null) quiet++
        }
    }

    /** Android's answer to a permission request when the user allows nothing: what the app already holds. */
    private fun answerPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        // checkSelfPermission gives 0 (PERMISSION_GRANTED) for a held permission and -1 otherwise,
        // so the array mirrors what the app already holds.
        val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
        println("-- permissions ${request.requestedPermissions.toList()} answered ${results.map { if (it == 0) "granted" else "denied" }}")
        // Delivered straight to the activity, as the result of a permission dialog would be.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    private fun fragments(activity: Activity): List<String> {
        // Pre-order walk: a parent's name comes before its children's, and a hidden or off-screen
        // fragment is dropped with its whole subtree.
        fun walk(f: Fragment): List<String> =
            if (!f.isVisible || !onScreen(f.requireView())) emptyList() else listOf(f.javaClass.simpleName) + f.childFragmentManager.fragments.flatMap(::walk)
        return (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.flatMap(::walk) ?: emptyList()
    }

    /**
     * getGlobalVisibleRect is false when no part of the view is on screen, such as an off-screen
     * ViewPager page.
     */
    private fun onScreen(view: View) = view.getGlobalVisibleRect(Rect())

    /**
     * Robolectric keeps every dialog ever shown; only those still showing count.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun texts(view: View): List<String> = when {
        // A hidden or off-screen view adds nothing, and neither do its children.
        !view.isShown || !onScreen(view) -> emptyList()
        // Blank texts are dropped, so empty labels do not clutter the printout.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(n: Int, activity: Activity) {
        val root = activity.window.decorView
        // The activity window comes first and each showing dialog's window after it; drop(1) below
        // relies on that order.
        val windows = listOf(root) + dialogs().map { it.window!!.decorView }
        println("== Screen $n: ${activity.javaClass.name}")
        println("   fragments: ${fragments(activity)}")
        windows.drop(1).forEach { println("   dialog: ${texts(it)}") }
        println("   texts: ${texts(root)}")
        // At least 1 × 1, because createBitmap rejects a zero width or height, as a window has
        // before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { w ->
            canvas.save()
            // Each window is centred on the activity's: a 200-pixel-wide dialog over a 1080-pixel
            // root is drawn from x = (1080 - 200) / 2 = 440.
            canvas.translate((root.width - w.width) / 2f, (root.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality of 100 has no effect.
        File(dir, "$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: target/screens/$n.png")
    }
}
