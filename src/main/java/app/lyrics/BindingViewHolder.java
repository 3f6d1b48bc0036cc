/*
 * RecyclerView holder for an ItemBinding. The binding's root must be a LinearLayout, or the
 * constructor's cast throws.
 */
package app.lyrics;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
