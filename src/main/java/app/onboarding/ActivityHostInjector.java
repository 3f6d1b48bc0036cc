package app.onboarding;

/**
 * The injector of the onboarding screen. It has nothing to inject: getting it only builds the
 * component.
 */
public interface ActivityHostInjector {
}
