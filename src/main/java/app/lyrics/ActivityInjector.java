package app.lyrics;

/**
 * The injector of the player screen. It has nothing to inject: getting it only builds the component.
 */
public interface ActivityInjector {
}
