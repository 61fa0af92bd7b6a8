// Stands in for an R8 lambda group named d.a_2; kind 2 is appcompat ToolbarActionBar's mMenuClicker: a toolbar
// menu item click goes to the window callback of the local app.ui.toolbar.ToolbarActionBar copy as an options item.
package d;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class a_2 implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((l2.a_2) target).windowCallback().getWrapped().onMenuItemSelected(0, item);
    }
}
