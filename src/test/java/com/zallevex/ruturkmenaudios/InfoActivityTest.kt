package com.zallevex.ruturkmenaudios

import android.text.Spanned
import android.text.style.ClickableSpan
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

    private fun clickSpan(id: Int) {
        val text = activity.findViewById<TextView>(id).text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.findViewById(id))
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
