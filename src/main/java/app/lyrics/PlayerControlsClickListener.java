/*
 * Click listener for the player screen's four buttons, chosen by id. The back and forward cases
 * move the current line index, held in the view model's LiveData, within the lyric list and then
 * seek the player to the current lyric's start. The other cases pause or play.
 */
package app.lyrics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.google.android.exoplayer2.Player;

import java.util.List;

public final class PlayerControlsClickListener implements View.OnClickListener {
    public final int id;
    public final AudioPlayActivity activity;

    public PlayerControlsClickListener(AudioPlayActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 steps back and id 1 steps forward. Id 2 pauses the player, and every other id plays
        // it.
        switch (this.id) {
            case 0: {
                MutableLiveData<Integer> currentIndex = this.activity.getViewModel().getPosition();
                Integer current = currentIndex.getValue();
                // A null index counts as 0, so pressing back leaves it unset, because 0 - 1 fails
                // the check below.
                int index = 0;
                if (current != null) {
                    index = current;
                }
                // step back to the previous line if there is one
                if (--index >= 0) {
                    currentIndex.setValue(index);
                }
                // The seek runs even when the index did not move, so back at index 0 still seeks
                // to getCurrentLyric's start. getFromPos is multiplied by 1000 because seekTo
                // takes milliseconds, e.g. 12 becomes 12000.
                Player player = this.activity.getBinding().playerControlView.getPlayer();
                if (player != null) {
                    long startMs = this.activity.getViewModel().getCurrentLyric().getFromPos() * 1000;
                    player.seekTo(startMs);
                }
                return;
            }
            case 1: {
                LyricsViewModel viewModel = this.activity.getViewModel();
                MutableLiveData<Integer> currentIndex = viewModel.getPosition();
                Integer current = currentIndex.getValue();
                int index;
                if (current != null) {
                    index = current;
                } else {
                    index = 0;
                }
                index++;
                // A null list counts as size 0, so the index does not move. With 5 lines, index 4
                // becomes 5, which fails 5 < 5, so the index stays 4.
                List list = viewModel.getLyrics().getValue();
                // step forward only while inside the list of lines
                if (index < (list != null ? list.size() : 0)) {
                    // LiveData.setValue must run on the main thread, which is where click
                    // callbacks are delivered.
                    currentIndex.setValue(index);
                }
                Player player = this.activity.getBinding().playerControlView.getPlayer();
                if (player != null) {
                    long startMs = this.activity.getViewModel().getCurrentLyric().getFromPos() * 1000;
                    player.seekTo(startMs);
                }
                return;
            }
            case 2: {
                Player player = this.activity.getBinding().playerControlView.getPlayer();
                if (player != null) {
                    player.pause();
                }
                return;
            }
            default: {
                Player player = this.activity.getBinding().playerControlView.getPlayer();
                if (player != null) {
                    player.play();
                }
                return;
            }
        }
    }
}
