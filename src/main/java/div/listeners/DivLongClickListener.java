/*
 * Mirrors the click listener for long presses: it keeps a view, an Expression, a BindingContext, a
 * DivActionBinder and an action list, and hands them with the pressed view to DivActionBinder.h.
 */
package div.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivLongClickListener implements View.OnLongClickListener {
    public final DivActionBinder actionBinder;
    public final List actions;
    public final BindingContext bindingContext;
    public final Expression expression;
    public final View view;

    public DivLongClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List list) {
        this.view = view;
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = divActionBinder;
        this.actions = list;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        // Returns DivActionBinder.h's result unchanged; to Android, true consumes the long press
        // and false leaves it unhandled.
        return DivActionBinder.h(this.expression, this.bindingContext, this.actionBinder, this.view, this.actions, v);
    }
}
