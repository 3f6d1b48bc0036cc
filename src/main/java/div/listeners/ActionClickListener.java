/*
 * Serves two unrelated click uses from one listener: kind 0 passes an Expression, a BindingContext
 * and the clicked view to DivActionBinder.a, and any other kind passes a MainActivity and a Dialog
 * to MainActivity.clearTitleAndDismiss.
 */
package div.listeners;

import android.app.Dialog;
import android.view.View;

import com.zallevex.ruturkmenaudios.MainActivity;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Because the fields are untyped, objects that do not match the kind fail with
        // ClassCastException only when the view is clicked.
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                DivActionBinder.a((Expression) first, (BindingContext) second, view);
                return;
            default:
                MainActivity.clearTitleAndDismiss((MainActivity) first, (Dialog) second);
                return;
        }
    }
}
