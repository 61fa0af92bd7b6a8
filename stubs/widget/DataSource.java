// Stands in for appcompat ToolbarActionBar's menu clicker role (Toolbar.OnMenuItemClickListener) as the
// R8-merged resultcontract.ActionDispatcher declares it.
package widget;

import android.view.MenuItem;

public interface DataSource {
    boolean onMenuItemClick(MenuItem item);
}
