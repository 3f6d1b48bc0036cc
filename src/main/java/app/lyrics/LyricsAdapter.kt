/*
 * Shows lyric lines, each with a textRu and a textUz line, and gives the row at selectedPosition
 * the active background. Rows are inflated by hand and checked with ViewBindings before they are
 * wrapped in an ItemBinding. As a ListAdapter, it shows whatever list is submitted, diffed by
 * LyricDiffCallback. Each row's root gets an ItemClickListener built from this adapter, the
 * position, the item and the code 1.
 */
package app.lyrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import com.zallevex.ruturkmenaudios.AudioPlayActivity
import com.zallevex.ruturkmenaudios.R
import com.zallevex.ruturkmenaudios.models.ItemLyric

import databinding.ItemBinding

class LyricsAdapter(
    val activity: AudioPlayActivity,
    lyricListener: LyricSeekListener
) : ListAdapter<ItemLyric, BindingViewHolder>(LyricDiffCallback()) {
    /**
     * Changing this index affects only the rows that are bound afterwards, so callers must notify
     * the old and new positions for the highlight to move.
     */
    @JvmField
    var selectedPosition = 0

    /**
     * It is a var, so the callback passed to the constructor can be replaced later.
     */
    var lyricListener: (ItemLyric, Int) -> Unit = lyricListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_lyrics, parent, false)
        // missingId always holds the view currently being checked, so the exception names the
        // first one that is absent. For example, if title_ru exists but title_uz does not, the
        // message names title_uz.
        var missingId = R.id.title_ru
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title_ru)
        if (titleView != null) {
            missingId = R.id.title_uz
            val secondaryView =
                ViewBindings.findChildViewById<TextView>(view, R.id.title_uz)
            if (secondaryView != null) {
                // The cast requires the layout root to be a LinearLayout; any other root throws
                // ClassCastException.
                val binding = ItemBinding((view as LinearLayout), titleView, secondaryView)
                return BindingViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val item = getItem(position)
            val binding = holder.binding

            binding.titleRu.text = item.textRu

            binding.titleUz.text = item.textUz

            // The text is nullable, and null and empty both hide the view.
            binding.titleRu.visibility =
                if (item.textRu?.isNotEmpty() == true) View.VISIBLE else View.GONE

            binding.titleUz.visibility =
                if (item.textUz?.isNotEmpty() == true) View.VISIBLE else View.GONE

            val background = if (position == selectedPosition)
                activity.getDrawable(R.drawable.item_mainlocation_background_active)
            else
                activity.getDrawable(R.drawable.item_mainlocation_background)

            binding.root.background = background

            binding.root.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    item,
                    1
                )
            )
    }

    override fun getItemCount(): Int = currentList.size
}
