/*
 * View holder whose constructor only hands itemView to the superclass. The six view fields stay
 * null until the code that creates the holder assigns them.
 */
package app.lyrics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LyricViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView durationView;
    public View divider;
    public TextView subtitleView;
    public RelativeLayout container;

    public LyricViewHolder(View itemView) {
        super(itemView);
    }
}
