package app.lyrics;

import E1.B0_2;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

import tj.swallow.components.ComboAdManager;

public final class PlayerBackCallback extends e.t {
    public final AudioPlayActivity activity;

    public PlayerBackCallback(AudioPlayActivity audioPlayActivity) {
        // Created enabled, so it handles back presses as soon as it is registered.
        super(true);
        this.activity = audioPlayActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        ComboAdManager.CustomInterstitialAd customInterstitialAd = this.activity.interstitialAd;
        // When an ad exists, leaving waits for it. PlayerActionsCallback id 2 then does the same
        // L-then-finish as the else branch.
        if (customInterstitialAd != null) {
            customInterstitialAd.show(new PlayerActionsCallback(this.activity, 2));
        } else {
            B0_2 player = ((PlayerControlView) this.activity.getBinding().playerControls).getPlayer();
            if (player != null) {
                ((E1.I_2) player).L();
            }
            this.activity.finish();
        }
    }
}
