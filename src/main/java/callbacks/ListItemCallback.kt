/*
 * Turns a tap in the lesson list into a start of AudioPlayActivity, with the tapped index and the
 * script flag carried as intent extras.
 */
package callbacks

import android.content.Intent

import com.zallevex.ruturkmenaudios.AudioPlayActivity
import com.zallevex.ruturkmenaudios.MainActivity
import com.zallevex.ruturkmenaudios.models.AudioItem

/**
 * The lesson list's click callback: opens the player on the tapped lesson.
 */
class ListItemCallback(private val activity: MainActivity) : (Int, AudioItem, Boolean) -> Unit {
    override fun invoke(position: Int, item: AudioItem, isLotin: Boolean) {
        val intent = Intent(activity, AudioPlayActivity::class.java)
        // The position is the playlist index the player starts on. In the tests, extra 10 gives
        // current media item 10.
        intent.putExtra("extra_position", position)
        intent.putExtra("extra_is_lotin", isLotin)
        activity.startActivity(intent)
    }
}
