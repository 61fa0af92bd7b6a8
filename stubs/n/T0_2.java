// Stands in for appcompat's Toolbar.ExpandedActionViewMenuPresenter as the local ToolbarActionBar copy reads it:
// b = the item whose action view is expanded (null when none), built from the real Toolbar's public API.
package n;

import androidx.appcompat.widget.Toolbar;

public final class T0_2 {
    public final m.q_2 b;

    private T0_2(m.q_2 expandedItem) {
        this.b = expandedItem;
    }

    public static T0_2 of(Toolbar toolbar) {
        return new T0_2(toolbar.hasExpandedActionView() ? new m.q_2(toolbar) : null);
    }
}
