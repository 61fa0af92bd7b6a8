// Stands in for an R8 lambda group named androidx.activity.h_2; kind 1 is appcompat ToolbarActionBar's
// mMenuInvalidator: it rebuilds the options menu of the local app.ui.toolbar.ToolbarActionBar copy (an l2.a_2) through its
// window callback (onCreatePanelMenu then onPreparePanel for the options panel, the menu cleared if either refuses).
package androidx.activity;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        l2.a_2 bar = (l2.a_2) target;
        Menu menu = bar.ensureMenuInitialized();
        MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
        if (builder != null) {
            builder.stopDispatchingItemsChanged();
        }
        try {
            menu.clear();
            if (!bar.windowCallback().onCreatePanelMenu(0, menu) || !bar.windowCallback().onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (builder != null) {
                builder.startDispatchingItemsChanged();
            }
        }
    }
}
