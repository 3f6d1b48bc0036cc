package app.lyrics;

import android.app.Application;

import com.zallevex.ruturkmenaudios.MyApp;

public abstract class BaseApplication extends Application implements S5.b_2 {

    public final Q5.f_2 componentManager = new Q5.f_2(new V.A_2(13, this));
    public boolean injected = false;

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag makes this block run once, before super.onCreate.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) componentManager.a();
            // This cast throws ClassCastException unless this instance is MyApp.
            MyApp app = (MyApp) this;
            // nothing is injected; the component is only checked for null
            injector.getClass();
        }
        super.onCreate();
    }
}
