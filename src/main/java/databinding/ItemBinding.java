package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of item_lyrics: the row and its Russian and Turkmen lines.
 */
public final class ItemBinding {
    public final LinearLayout root;
    public final TextView titleRu;
    public final TextView titleUz;

    public ItemBinding(LinearLayout root, TextView titleRu, TextView titleUz) {
        this.root = root;
        this.titleRu = titleRu;
        this.titleUz = titleUz;
    }
}
