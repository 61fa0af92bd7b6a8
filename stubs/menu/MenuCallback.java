// Stands in for the hovered menu item (appcompat MenuItemImpl) that CascadingMenuPopup's hover listener gets.
package menu;

import android.view.MenuItem;

public interface MenuCallback extends MenuItem {
}
