/*
 * DiffUtil callback for lyric lists. Two rows match when their getId() values compare equal with
 * ==, and a matched row is redrawn only when equals reports a change.
 */
package app.lyrics;

import androidx.recyclerview.widget.DiffUtil;

import com.zallevex.ruturkmenaudios.models.ItemLyric;

public final class LyricDiffCallback extends DiffUtil.ItemCallback<ItemLyric> {
    @Override
    public final boolean areItemsTheSame(ItemLyric oldItem, ItemLyric newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(ItemLyric oldItem, ItemLyric newItem) {
        return oldItem.equals(newItem);
    }
}
