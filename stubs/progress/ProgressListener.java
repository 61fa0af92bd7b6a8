// Stands in for appcompat MenuItemHoverListener (onItemHoverEnter/Exit, renamed by R8) of CascadingMenuPopup.
package progress;

import android.view.MenuItem;

import menu.MenuCallback;
import menu.MenuItemRef;

public interface ProgressListener {
    void postDelayedCallback(MenuItemRef menu, MenuCallback item);

    void removeCallbacks(MenuItemRef menu, MenuItem item);
}
