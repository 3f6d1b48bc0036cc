/*
 * Holds the theme page's views as final fields. The constructor only stores what it is given and
 * looks nothing up, so whoever builds it must pass the matching views.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * The views of theme_settings: the page, its three rows and their radio buttons.
 */
public final class ThemeSettingsBinding {
    public final ConstraintLayout root;
    public final LinearLayout darkLayout;
    public final LinearLayout lightLayout;
    public final LinearLayout systemLayout;
    public final MaterialRadioButton darkButton;
    public final MaterialRadioButton lightButton;
    public final MaterialRadioButton systemButton;

    /**
     * Arguments come as the three rows and then the three buttons, each in the order dark, light,
     * system. Swapping two views of the same type still compiles, so the order can only be checked
     * by hand.
     */
    public ThemeSettingsBinding(ConstraintLayout root, LinearLayout darkLayout, LinearLayout lightLayout, LinearLayout systemLayout,
                                MaterialRadioButton darkButton, MaterialRadioButton lightButton, MaterialRadioButton systemButton) {
        this.root = root;
        this.darkLayout = darkLayout;
        this.lightLayout = lightLayout;
        this.systemLayout = systemLayout;
        this.darkButton = darkButton;
        this.lightButton = lightButton;
        this.systemButton = systemButton;
    }
}
