/*
 * Five-second countdown whose one-second ticks do nothing. When it finishes, it asks the activity
 * to load an interstitial ad. It runs only after start is called.
 */
package app.lyrics;

import android.os.CountDownTimer;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;

public final class HideControlsTimer extends CountDownTimer {
    public final AudioPlayActivity activity;

    public HideControlsTimer(AudioPlayActivity audioPlayActivity) {
        super(5000L, 1000L);
        this.activity = audioPlayActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.activity.loadInterstitialAd();
    }
}
