// Stands in for appcompat's ActionMenuPresenter as the local ToolbarActionBar copy uses it: d = hideOverflowMenu.
package n;

import androidx.appcompat.widget.ActionMenuView;

public final class m_2 {
    private final ActionMenuView menuView;

    private m_2(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public static m_2 of(ActionMenuView menuView) {
        return new m_2(menuView);
    }

    public boolean d() {
        return menuView.hideOverflowMenu();
    }
}
