package app.lyrics;

public final class MainComponent implements ActivityInjector, ActivityEntryPoint, ActivityMembersInjector, app.onboarding.ActivityHostInjector, P5.a_2, Q5.g_2, S5.a_2 {
    public final ApplicationComponent appModule;

    public final ActivityComponent activityModule;

    public final MainComponent component;

    public MainComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.appModule = applicationComponent;
        this.activityModule = activityComponent;
        this.component = this;
    }

    // keys of the view models that this component can create
    public final d1.e_2 a() {
        // Keys and values alternate, so the array holds two entries, each mapped to Boolean.TRUE.
        // The 2 passed next equals that entry count.
        Object[] keys = new Object[] {
            "j1.u", Boolean.TRUE,
            "k1.l", Boolean.TRUE
        };
        Z3.T_2 keyMap = Z3.T_2.b(2, keys, null);
        T5.b_2 keySet = new T5.b_2(keyMap, 0);
        // A new builder is made on every call to a(); nothing is cached.
        d1.c_2 builder = new d1.c_2(15, this.appModule, this.activityModule);
        return new d1.e_2(keySet, builder, 13, false);
    }
}
