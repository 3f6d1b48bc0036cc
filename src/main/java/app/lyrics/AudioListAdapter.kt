/*
 * Shows a list of audio tracks in a RecyclerView. onCreateViewHolder inflates one row layout and
 * stores its child views on the holder, and onBindViewHolder fills them from the AudioItem at that
 * position. Each row's container gets an ItemClickListener built from this adapter, the position,
 * the item and the code 0.
 */
package app.lyrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallevex.ruturkmenaudios.MainActivity
import com.zallevex.ruturkmenaudios.R
import com.zallevex.ruturkmenaudios.models.AudioItem

class AudioListAdapter(
    val listItems: List<AudioItem>,
    activity: MainActivity,
    val clickListener: (Int, AudioItem, Boolean) -> Unit
) : RecyclerView.Adapter<LyricViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_play, parent, false)
        val vh = LyricViewHolder(view)
        // Child views are looked up once per holder here, so binding a reused row needs no
        // findViewById calls.
        vh.apply {
            divider = view.findViewById(R.id.divider)
            titleView = view.findViewById(R.id.tvTitle)
            subtitleView = view.findViewById(R.id.tvSubtitle)
            container = view.findViewById(R.id.container)
            iconView = view.findViewById(R.id.image)
            durationView = view.findViewById(R.id.tvDuration)
        }
        return vh
    }

    override fun onBindViewHolder(holder: LyricViewHolder, position: Int) {
        val item = listItems[position]
        holder.titleView.text = item.title
        holder.subtitleView.text = item.titleRu

        // Empty titles are set to GONE so they take no space. Both branches must set visibility,
        // because a reused row may still carry the previous item's state.
        holder.titleView.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
        holder.subtitleView.visibility = if (item.titleRu.isNotEmpty()) View.VISIBLE else View.GONE
        holder.iconView.setImageResource(item.imgId)
        holder.durationView.text = item.duration
        // The first row hides its divider, so dividers appear only between rows.
        holder.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        // The listener captures the position and item of this bind, so it stays current only as
        // long as the row is rebound whenever the list changes.
        holder.container.setOnClickListener(
            ItemClickListener(
                this,
                position,
                item,
                0
            )
        )
    }

    override fun getItemCount(): Int {
        return listItems.size
    }


}
