package app.lyrics;

public final class ActivityComponent implements Q5.a_2, Q5.e_2, S5.a_2 {
    public final ApplicationComponent appModule;

    public final ActivityComponent component;

    public final T5.c_2 provider;

    public ActivityComponent(ApplicationComponent applicationComponent) {
        this.appModule = applicationComponent;
        this.component = this;
        // The field is assigned once, at construction, and is final.
        this.provider = T5.a_2.a(new StatsProvider());
    }
}
