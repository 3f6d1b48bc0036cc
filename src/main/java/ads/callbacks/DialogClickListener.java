/*
 * Forwards each dialog button click, with the dialog and the button index, to
 * ActivityExtKt.dismissDialog; the listener holds no state.
 */
package ads.callbacks;

import android.content.DialogInterface;

import tj.swallow.components.ActivityExtKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityExtKt.dismissDialog(dialogInterface, i);
    }
}
