package app.ui.toolbar;

import android.view.Menu;
import android.view.View;

import app.ui.toolbar.t_2;

public final class WindowCallbackWrapper extends l.m_2 {
    public final ToolbarActionBar actionBar;

    /**
     * Feature 0 gets a blank view built on the toolbar's context. Every other feature is handled
     * by the wrapped callback.
     */
    @Override
    public final View onCreatePanelView(int i) {
        if (i == 0) {
            return new View(this.actionBar.toolbarWrapper.a.getContext());
        }

        return a.onCreatePanelView(i);
    }

    public WindowCallbackWrapper(ToolbarActionBar toolbarActionBar, t_2 t) {
        super(t);
        this.actionBar = toolbarActionBar;
    }

    /**
     * The first successful prepare sets toolbarWrapper.l and menuPrepared. Later prepares leave
     * both as they are.
     */
    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean prepared;
        prepared = a.onPreparePanel(featureId, view, menu);
        if (prepared) {
            ToolbarActionBar bar = this.actionBar;
            if (!bar.menuPrepared) {
                bar.toolbarWrapper.l = true;
                bar.menuPrepared = true;
            }
        }

        return prepared;
    }
}
