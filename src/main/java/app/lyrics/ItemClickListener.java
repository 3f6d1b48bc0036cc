/*
 * Row click listener shared by two adapters and chosen by id. The adapter and item casts must
 * match the id.
 */
package app.lyrics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.ruturkmenaudios.models.AudioItem;
import com.zallevex.ruturkmenaudios.models.ItemLyric;

public final class ItemClickListener implements View.OnClickListener {
    public final int id;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int id) {
        this.id = id;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // The adapter must be an AudioListAdapter and the item an AudioItem. The row's
            // position and item go to its click listener, with false as the third argument.
            case 0:
                ((AudioListAdapter) this.adapter).getClickListener().invoke(this.position, (AudioItem) this.item, Boolean.FALSE);
                return;
            default: {
                LyricsAdapter lyricsAdapter = (LyricsAdapter) this.adapter;
                // redraw the previously selected row and the newly selected one
                lyricsAdapter.notifyItemChanged(lyricsAdapter.selectedPosition);
                // The old row is notified before selectedPosition is overwritten. For example,
                // with row 2 selected, tapping row 5 rebinds 2 and then 5, and the listener
                // receives the item and 5.
                lyricsAdapter.selectedPosition = this.position;
                lyricsAdapter.notifyItemChanged(this.position);
                lyricsAdapter.getLyricListener().invoke((ItemLyric) this.item, this.position);
                return;
            }
        }
    }
}
