package app.lyrics;

import androidx.lifecycle.X_2;

public final class AppComponent implements P5.e_2, S5.a_2 {
    public final X_2 lifecycleOwner;

    public final ServiceFactory serviceFactory;

    public final ServiceFactory activityFactory;

    public AppComponent(ApplicationComponent appModule, ActivityComponent activityModule, X_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Both factories share appModule and this component; only the id, 0 or 1, differs.
        this.serviceFactory = new ServiceFactory(appModule, this, 0);
        this.activityFactory = new ServiceFactory(appModule, this, 1);
    }
}
