package app.lyrics;

/**
 * The injector of the settings screen. It has nothing to inject: getting it only builds the component.
 */
public interface ActivityMembersInjector {
}
