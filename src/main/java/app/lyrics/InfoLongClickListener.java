package app.lyrics;

import android.view.View;

public final class InfoLongClickListener implements View.OnLongClickListener {
    /**
     * Attaching this listener suppresses any default long-press behaviour on the view.
     */
    @Override
    public final boolean onLongClick(View view) {
        // consumes the long click without doing anything
        return true;
    }
}
