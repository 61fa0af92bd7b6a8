/*
 * Handles each emitted value by kind, and only kind 2 has a branch; values for any other kind are
 * ignored. For kind 2 the emitted list replaces the fragment adapter's items wholesale, and the
 * empty view is then shown or hidden from the new item count.
 */
package consumer;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import com.example.simplecalculate.ui.location.LocationListFragment;

/** Rx consumer picked by kind. Kind 2: the saved points of LocationListFragment's live query fill its list. */
public final class DispatchConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            LocationListFragment fragment = (LocationListFragment) target;
            // When either view reference is null, the value is dropped rather than kept for later.
            if (fragment.adapter == null || fragment.emptyView == null) {
                return;
            }
            fragment.adapter.items = (List) value;
            fragment.adapter.notifyDataSetChanged();
            // 0 is View.VISIBLE and 8 is View.GONE.
            fragment.emptyView.setVisibility(fragment.adapter.getItemCount() == 0 ? 0 : 8);
        }
    }
}
