package app.lyrics;

/**
 * The injector of the application. It has nothing to inject: getting it only builds the component.
 */
public interface AppInjector {
}
