/*
 * Holds a view, its DivBaseBinder, the Div2View, two strings, a variables holder and a
 * BindingContext, and forwards all of them with each layout-change event's arguments to
 * DivBaseBinder.b.
 */
package div.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivLayoutProviderVariablesHolder;

public final class DivLayoutChangeListener implements View.OnLayoutChangeListener {
    public final DivBaseBinder baseBinder;
    public final BindingContext bindingContext;
    public final String cacheKey;
    public final Div2View div2View;
    public final String viewTag;
    public final DivLayoutProviderVariablesHolder variablesHolder;
    public final View view;

    /**
     * Both String parameters share a type, so swapping viewTag and cacheKey at a call site
     * compiles unnoticed.
     */
    public DivLayoutChangeListener(View view, DivBaseBinder divBaseBinder, Div2View div2View, String str, DivLayoutProviderVariablesHolder divLayoutProviderVariablesHolder, BindingContext bindingContext, String str2) {
        this.view = view;
        this.baseBinder = divBaseBinder;
        this.div2View = div2View;
        this.viewTag = str;
        this.variablesHolder = divLayoutProviderVariablesHolder;
        this.bindingContext = bindingContext;
        this.cacheKey = str2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        DivBaseBinder.b(this.view, this.baseBinder, this.div2View, this.viewTag, this.variablesHolder, this.bindingContext, this.cacheKey, view, i, i2, i3, i4, i5, i6, i7, i8);
    }
}
