/*
 * Clickable text span for InfoActivity. Action 0 opens this app's store page through
 * openPlayStore, and any other value opens a fixed playlist web address with an ACTION_VIEW
 * intent.
 */
package app.lyrics

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

import com.zallevex.ruturkmenaudios.InfoActivity

class InfoLinkSpan(val activity: InfoActivity, val action: Int) : ClickableSpan() {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.openPlayStore(activity.packageName)
            }
            else -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val url = "https://youtube.com/playlist?list=PLAYLIST_ID&si=SHARE_ID"
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            }
        }

    }
}
