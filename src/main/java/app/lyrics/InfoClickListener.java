/*
 * One click listener class for InfoActivity's buttons, chosen by id. Id 0 closes the screen, 1
 * opens the store page of one app, and any other id opens the store page of another app.
 */
package app.lyrics;

import android.view.View;

import com.zallevex.ruturkmenaudios.InfoActivity;

public final class InfoClickListener implements View.OnClickListener {
    public final int id;
    public final InfoActivity activity;

    public InfoClickListener(InfoActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.openPlayStore("tj.example.russian_lessons");
                return;
            default:
                this.activity.openPlayStore("com.example.ru");
                return;
        }
    }
}
