// Stands in for appcompat MenuBuilder as CascadingMenuPopup (package-private in appcompat) uses it.
package menu;

import android.view.MenuItem;

public interface MenuItemRef {
    void close(boolean closeAllMenus);

    boolean performItemAction(MenuItem item, int flags);
}
