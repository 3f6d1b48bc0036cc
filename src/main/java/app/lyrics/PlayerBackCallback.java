/*
 * Back-press handler for the player screen. It stops playback and finishes the activity, first
 * showing an interstitial ad when the activity holds one.
 */
package app.lyrics;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.google.android.exoplayer2.Player;

import tj.swallow.components.ComboAdManager;

public final class PlayerBackCallback extends androidx.activity.OnBackPressedCallback {
    public final AudioPlayActivity activity;

    public PlayerBackCallback(AudioPlayActivity audioPlayActivity) {
        // Passing true enables the callback at once, so it receives back presses while it is
        // registered.
        super(true);
        this.activity = audioPlayActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        ComboAdManager.CustomInterstitialAd customInterstitialAd = this.activity.getInterstitialAd();
        // When an ad exists, leaving waits for it. PlayerActionsCallback id 2 then does the same
        // stop-then-finish as the else branch.
        if (customInterstitialAd != null) {
            customInterstitialAd.show(new PlayerActionsCallback(this.activity, 2));
        } else {
            // With no player attached, only finish runs.
            Player player = this.activity.getBinding().playerControlView.getPlayer();
            if (player != null) {
                player.stop();
            }
            this.activity.finish();
        }
    }
}
