/*
 * Drives a first launch in Robolectric with native graphics on a 360x640 dp screen. It builds
 * MainActivity from a launcher intent and follows one handover if that activity finished after
 * starting another. It then prints the visible texts and saves a PNG of the final screen. Only one
 * handover is followed, so a second one would leave the middle screen as the one captured.
 */
package com.zallevex.ruturkmenaudios

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: launches the app as the launcher does (MyApp, then MainActivity, which on
 * first run hands over to onboarding), prints the texts on screen and saves a screenshot to
 * target/screen.png. Run alone: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {
    @Test
    fun start() {
        // The package and class are set explicitly, so the intent matches what a launcher sends.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.zallevex.ruturkmenaudios", MainActivity::class.java.name)
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        // Both conditions must hold: an activity that started another without finishing stays the
        // one captured.
        if (activity.isFinishing && next != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        waitFor { true }
        val screen = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        printTexts(screen)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect. outputStream throws if the target
        // directory does not exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    private fun printTexts(view: View) {
        // A view that is not visible ends the walk for its whole subtree, so texts inside hidden
        // groups are never printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        // Walks depth-first in child order, so a parent's text prints before its children's.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
