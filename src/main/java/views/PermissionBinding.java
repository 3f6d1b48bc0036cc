package views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of notification_permission: the page and its two buttons.
 */
public final class PermissionBinding {
    public final ConstraintLayout root;
    public final View firstButton;
    public final View secondButton;

    public PermissionBinding(ConstraintLayout root, View firstButton, View secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
