package com.zallevex.ruturkmenaudios

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with short real pauses for the background threads, until [done]. */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}
