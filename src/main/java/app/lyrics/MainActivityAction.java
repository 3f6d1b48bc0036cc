package app.lyrics;

import com.zallevex.ruturkmenaudios.MainActivity;

public final class MainActivityAction implements kotlin.jvm.functions.Function0<Object> {
    public final int id;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Id 0 finishes the activity and returns Unit. Any other id returns the private "app"
        // shared preferences.
        switch (this.id) {
            case 0:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                return this.activity.getSharedPreferences("app", 0);
        }
    }
}
