// Stands in for appcompat's MenuItemImpl as the local ToolbarActionBar copy uses the expanded item: collapsing it
// collapses the toolbar's expanded action view.
package m;

import androidx.appcompat.widget.Toolbar;

public final class q_2 {
    private final Toolbar toolbar;

    public q_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean collapseActionView() {
        boolean expanded = toolbar.hasExpandedActionView();
        toolbar.collapseActionView();
        return expanded;
    }
}
