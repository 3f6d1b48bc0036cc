package app.lyrics;

import com.zallevex.ruturkmenaudios.MainActivity;

public final class MainActivityAction implements l6.a_2 {
    public final int id;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Id 0 finishes the activity and returns Y5.v_2.a. Any other id returns the private "app"
        // shared preferences.
        switch (this.id) {
            case 0:
                this.activity.finish();
                return Y5.v_2.a;
            default:
                return this.activity.getSharedPreferences("app", 0);
        }
    }
}
