package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of theme_settings: the page, its three rows and their radio buttons.
 */
public final class ThemeSettingsBinding {
    public final ConstraintLayout root;
    public final View darkLayout;
    public final View lightLayout;
    public final View systemLayout;
    public final View darkButton;
    public final View lightButton;
    public final View systemButton;

    public ThemeSettingsBinding(ConstraintLayout root, View darkLayout, View lightLayout, View systemLayout,
                                View darkButton, View lightButton, View systemButton) {
        this.root = root;
        this.darkLayout = darkLayout;
        this.lightLayout = lightLayout;
        this.systemLayout = systemLayout;
        this.darkButton = darkButton;
        this.lightButton = lightButton;
        this.systemButton = systemButton;
    }
}
