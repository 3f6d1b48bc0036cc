package app.lyrics;

public final class ApplicationComponent implements AppInjector, N5.a_2, Q5.c_2, S5.a_2 {
    public final ApplicationComponent component;

    public final R5.a_2 appModule;

    public final T5.c_2 providerC;

    public final T5.c_2 providerD;

    public final T5.c_2 providerE;

    public ApplicationComponent(R5.a_2 applicationModule) {
        this.component = this;
        this.appModule = applicationModule;
        // Each provider gets this component and its own id. Field letters do not follow ids:
        // providerD uses 2 and providerE uses 1.
        this.providerC = T5.a_2.a(new LyricsDependencyProvider(this, 0));
        this.providerD = T5.a_2.a(new LyricsDependencyProvider(this, 2));
        this.providerE = T5.a_2.a(new LyricsDependencyProvider(this, 1));
    }
}
