/*
 * Relays window callbacks to the wrapped Window.Callback for a ToolbarActionBar and overrides two
 * of them: panel view creation for feature 0, and panel preparation, which records the first
 * successful prepare on the action bar.
 */
package app.ui.toolbar;

import android.view.Menu;
import android.view.View;
import android.view.Window;

public final class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    public final ToolbarActionBar actionBar;

    @Override
    public final View onCreatePanelView(int i) {
        // Feature 0 gets a plain empty View in the toolbar's context instead of the wrapped
        // callback's view.
        if (i == 0) {
            return new View(this.actionBar.toolbarWrapper.getContext());
        }

        return getWrapped().onCreatePanelView(i);
    }

    public WindowCallbackWrapper(ToolbarActionBar toolbarActionBar, Window.Callback t) {
        super(t);
        this.actionBar = toolbarActionBar;
    }

    /**
     * The first successful prepare marks the toolbar wrapper's menu prepared and sets menuPrepared. Later prepares leave
     * both as they are.
     */
    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean prepared;
        prepared = getWrapped().onPreparePanel(featureId, view, menu);
        if (prepared) {
            ToolbarActionBar bar = this.actionBar;
            if (!bar.menuPrepared) {
                bar.toolbarWrapper.setMenuPrepared();
                bar.menuPrepared = true;
            }
        }

        return prepared;
    }
}
