/*
 * Picks the centred item of the unit picker when scrolling stops, and applies the matching preset
 * to the owning UnitPickerFragment.
 */
package app.calc.temperature;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PickerScrollListener extends RecyclerView.OnScrollListener {

    public final UnitPickerFragment owner;

    public PickerScrollListener(UnitPickerFragment host) {
        this.owner = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. With three items visible the middle one is
        // chosen, e.g. first 2 and last 4 select 3. At the edges, first 0 with last 1 selects 0,
        // and first 4 with last 5 selects 5. In every other case the first visible item is chosen.
        if (state == 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            int i = UnitPickerFragment.DEFAULT_MODE;
            int sel;
            if (first == 0 && last - first == 1) {
                sel = 0;
            } else if (last - first == 2) {
                sel = last - 1;
            } else if (last == 5 && last - 1 == first) {
                sel = 5;
            } else {
                sel = first;
            }
            UnitPickerFragment.applyPreset(owner, sel);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
