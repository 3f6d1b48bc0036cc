/*
 * Kotlin no-argument callback that runs one player-screen action chosen by id and returns Unit.
 * PlayerBackCallback passes id 2 to run after an interstitial ad.
 */
package app.lyrics;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.google.android.exoplayer2.Player;

public final class PlayerActionsCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int id;
    public final AudioPlayActivity activity;

    public PlayerActionsCallback(AudioPlayActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Id 0 delegates to onActionCallback. Id 1 and all other ids do the same thing: stop the player
        // if one is attached, then finish.
        switch (this.id) {
            case 0:
                // Static helper on the activity, so the activity is passed explicitly.
                AudioPlayActivity.onActionCallback(this.activity);
                return kotlin.Unit.INSTANCE;
            case 1: {
                // The control view can have no player attached, so getPlayer is checked for null.
                // Stopping comes before finish, so playback ends along with the screen.
                Player player = this.activity.getBinding().playerControlView.getPlayer();
                if (player != null) {
                    player.stop();
                }
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Player player = this.activity.getBinding().playerControlView.getPlayer();
                if (player != null) {
                    player.stop();
                }
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
