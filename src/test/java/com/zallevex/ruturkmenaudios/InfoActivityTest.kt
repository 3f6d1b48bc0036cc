package com.zallevex.ruturkmenaudios

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    private val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()

    private fun opened() = shadowOf(activity).nextStartedActivity.dataString

    /**
     * Moves to the link and presses Enter, as a keyboard or D-pad does, so the link is reached only
     * through the view's movement method (without native graphics, which Arm lacks here, the text's
     * measures are not real enough to place a tap).
     */
    private fun clickSpan(id: Int) {
        val view = activity.findViewById<TextView>(id)
        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER)) {
            view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
    }

    @Test
    fun rowsAndLinksOpenWhatTheyName() {
        activity.findViewById<View>(R.id.feedback_layout).performClick()
        assertEquals("market://details?id=tj.example.russian_lessons", opened())
        activity.findViewById<View>(R.id.my_apps_layout).performClick()
        assertEquals("market://details?id=com.example.ru", opened())
        clickSpan(R.id.mail_to)
        assertEquals("market://details?id=com.zallevex.ruturkmenaudios", opened())
        clickSpan(R.id.app_info)
        assertEquals("https://youtube.com/playlist?list=PLAYLIST_ID&si=SHARE_ID", opened())
    }
}
