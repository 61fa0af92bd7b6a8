// Stands in for appcompat's ToolbarActionBar.ActionMenuPresenterCallback (R8 name app.ui.toolbar.F_2) for the local
// ToolbarActionBar copy: a sub-menu opening reports the action-bar panel (108) open; closing the menu dismisses the
// toolbar's popups and reports the panel closed, once.
package app.ui.toolbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class F_2 implements MenuPresenter.Callback {
    private final l2.a_2 actionBar;
    private boolean closingActionMenu;

    public F_2(l2.a_2 actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        actionBar.windowCallback().onMenuOpened(108, subMenu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        actionBar.toolbar().dismissPopupMenus();
        actionBar.windowCallback().onPanelClosed(108, menu);
        closingActionMenu = false;
    }
}
