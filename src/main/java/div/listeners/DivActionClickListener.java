/*
 * Captures a view, an Expression, a BindingContext, a DivActionBinder and an action list at
 * construction, and on each click passes all five plus the clicked view to DivActionBinder.c, so
 * that static method receives the context fixed when the listener was made.
 */
package div.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivActionClickListener implements View.OnClickListener {
    public final DivActionBinder actionBinder;
    public final List actions;
    public final BindingContext bindingContext;
    public final Expression expression;
    public final View view;

    public DivActionClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List list) {
        this.view = view;
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = divActionBinder;
        this.actions = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Both the captured view and the clicked view v are passed on separately.
        DivActionBinder.c(this.expression, this.bindingContext, this.actionBinder, this.view, this.actions, v);
    }
}
