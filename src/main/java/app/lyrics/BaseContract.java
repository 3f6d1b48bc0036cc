/*
 * Abstract type with no members that joins several injector interfaces.
 */
package app.lyrics;

public abstract class BaseContract implements com.zallevex.ruturkmenaudios.ComponentInjector, app.onboarding.ScreenInjector, app.onboarding.PageInjector, P5.b_2, S5.a_2 {
}
