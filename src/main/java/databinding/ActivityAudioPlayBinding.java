/*
 * Inflates the player screen's layout once and looks up its toolbar, lyric list and player
 * controls, keeping them as fields for the activity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.zallevex.ruturkmenaudios.R;

/**
 * The views of activity_audio_play.
 */
public final class ActivityAudioPlayBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final PlayerControlView playerControlView;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view leaves its field
     * null rather than failing here.
     */
    private ActivityAudioPlayBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.playerControlView = rootView.findViewById(R.id.player_control_view);
    }

    public static ActivityAudioPlayBinding inflate(LayoutInflater inflater) {
        // With no parent and attach set to false, the root is not attached anywhere, and its own
        // layout_ attributes are not applied at this point.
        return new ActivityAudioPlayBinding((LinearLayout) inflater.inflate(R.layout.activity_audio_play, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
