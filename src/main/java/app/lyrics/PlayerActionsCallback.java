package app.lyrics;

import E1.B0_2;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerActionsCallback implements l6.a_2 {
    public final int id;
    public final AudioPlayActivity activity;

    public PlayerActionsCallback(AudioPlayActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Id 0 delegates to onActionCallback. Id 1 and all other ids do the same thing: call L if
        // a player is attached, then finish.
        switch (this.id) {
            case 0:
                AudioPlayActivity.onActionCallback(this.activity);
                return Y5.v_2.a;
            case 1: {
                // The player may be null; finish runs either way.
                B0_2 player = ((PlayerControlView) this.activity.getBinding().playerControls).getPlayer();
                if (player != null) {
                    ((E1.I_2) player).L();
                }
                this.activity.finish();
                return Y5.v_2.a;
            }
            default: {
                B0_2 player = ((PlayerControlView) this.activity.getBinding().playerControls).getPlayer();
                if (player != null) {
                    ((E1.I_2) player).L();
                }
                this.activity.finish();
                return Y5.v_2.a;
            }
        }
    }
}
