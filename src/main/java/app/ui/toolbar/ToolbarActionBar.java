/*
 * Adapts a Toolbar, wrapped in an X0_2, to the action bar API of l2.a_2. Display options live in
 * the wrapper's bit flags b: bit 8 gates the title and bit 4 the navigation icon. The menu is
 * wired lazily: ensureMenuInitialized installs the menu callbacks once, before key shortcuts are
 * resolved. The WindowCallbackWrapper built in the constructor relays panel events and records
 * menuPrepared. A runnable is posted on animation by a0 and removed by j0.
 */
package app.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.ui.toolbar.F_2;
import app.ui.toolbar.t_2;

import java.util.ArrayList;

import n.T0_2;
import n.X0_2;

public final class ToolbarActionBar extends l2.a_2 {
    /**
     * Holds the toolbar as field a and its display flags in b; most calls here go through it.
     */
    public final X0_2 toolbarWrapper;
    public final WindowCallbackWrapper windowCallback;
    /**
     * Set once ensureMenuInitialized has installed the callbacks and never reset in this class, so
     * the wiring happens once.
     */
    public boolean menuInitialized;
    /**
     * Set by WindowCallbackWrapper on the first successful panel prepare.
     */
    public boolean menuPrepared;
    /**
     * Last visibility passed to H, so a repeated call with the same value does nothing.
     */
    public boolean windowVisible;
    public final ArrayList pendingActions = new ArrayList();
    /**
     * Posted on the toolbar by a0 and removed by j0; a0 removes it first, so repeated a0 calls
     * leave a single posting from this class.
     */
    public final androidx.activity.h_2 hideRunnable = new androidx.activity.h_2(1, this);

    @Override
    public final boolean m0() {
        Toolbar toolbar = this.toolbarWrapper.a;
        return toolbar.showOverflowMenu();
    }

    @Override
    public final boolean k0(int keyCode, KeyEvent event) {
        // Wires the menu callbacks first if needed; with no menu the shortcut is reported
        // unhandled.
        Menu menu = this.ensureMenuInitialized();
        if (menu != null) {
            // A null event loads the map for device id -1; any keyboard type other than NUMERIC
            // turns on qwerty mode, so the menu matches alphabetic shortcuts rather than numeric
            // ones.
            KeyCharacterMap keyMap = KeyCharacterMap.load(event != null ? event.getDeviceId() : -1);
            boolean qwerty = keyMap.getKeyboardType() != KeyCharacterMap.NUMERIC;

            menu.setQwertyMode(qwerty);
            return menu.performShortcut(keyCode, event, 0x0);
        } else {
            return false;
        }
    }

    @Override
    public final boolean l0(KeyEvent event) {
        // Opens the overflow only on key release, but reports both down and up as handled, so the
        // down press is consumed too.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            m0();
        }
        return true;
    }

    @Override
    public final boolean A() {
        // Returns true and collapses the expanded item when the toolbar's presenter has one in b;
        // false means there was nothing to collapse.
        T0_2 presenter = T0_2.of(this.toolbarWrapper.a);

        if (presenter != null) {
            m.q_2 item = presenter.b;

            if (item != null) {
                m.q_2 expandedItem = null;
                if (presenter != null) {
                    expandedItem = presenter.b;
                }

                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final void D0(boolean enabled) {
    }

    @Override
    public final void x0(boolean enabled) {
    }

    @Override
    public final void A0(int resId) {
        this.toolbarWrapper.b(resId);
    }

    /**
     * Installs one F_2 callback and one type-0 TypedDelegate on the toolbar and, if present, its
     * ActionMenuView, then returns the toolbar's menu. The type-0 delegate's onMenuModeChange
     * drives the panel open and close events.
     */
    public final Menu ensureMenuInitialized() {
        boolean initialized = this.menuInitialized;
        X0_2 wrapper = this.toolbarWrapper;
        if (!initialized) {
            F_2 presenterCallback = new F_2(this);
            TypedDelegate menuCallback = new TypedDelegate(0, this);
            Toolbar toolbar = wrapper.a;
            toolbar.setMenuCallbacks(presenterCallback,
                    menuCallback);
            ActionMenuView menuView = wrapper.menuView();
            if (menuView != null) {
                menuView.setMenuCallbacks(presenterCallback,
                        menuCallback);
            }
            this.menuInitialized = true;
        }

        return wrapper.a.getMenu();
    }

    @Override
    public final void J0(CharSequence title) {
        X0_2 wrapper = this.toolbarWrapper;
        // A title set through I0 marks g_3, after which this method stores nothing, so the title
        // set through I0 is kept.
        if (!wrapper.g_3) {
            wrapper.h = title;
            // The title is stored in h either way but only shown while display flag 8 is set.
            if ((wrapper.b & 8) != 0) {
                wrapper.a.setTitle(title);
            }
        }
    }

    @Override
    public final void B0(Drawable drawable) {
        X0_2 wrapper = this.toolbarWrapper;
        wrapper.f_3 = drawable;
        // With flag 4 set, the given drawable is shown, falling back to wrapper.o when it is null;
        // with the flag clear, the icon is removed, though f_3 still keeps the drawable.
        int flags = wrapper.b & 4;
        Toolbar toolbar = wrapper.a;

        if (flags != 0) {
            Drawable mIcon = drawable;
            if (drawable == null) {
                mIcon = wrapper.o;
            }

            toolbar.setNavigationIcon(mIcon);
            return;
        }

        toolbar.setNavigationIcon(null);
    }

    @Override
    public final void I0(CharSequence title) {
        X0_2 wrapper = this.toolbarWrapper;
        // Marks the title as explicitly set, which stops J0 from overwriting h afterwards.
        wrapper.g_3 = true;
        wrapper.h = title;
        if ((wrapper.b & 8) != 0) {
            wrapper.a.setTitle(title);
        }
    }

    @Override
    public final void H(boolean visible) {
        // Nothing changes for a repeated value; after storing the new state, an empty listener
        // list ends the call.
        if (visible == this.windowVisible) return;

        this.windowVisible = visible;
        ArrayList actions = this.pendingActions;
        if (actions.size() <= 0)
            return;

        ((androidx.appcompat.app.ActionBar.OnMenuVisibilityListener) actions.get(0)).onMenuVisibilityChanged(visible);
        throw null;
    }

    @Override
    public final void j0() {
        X0_2 wrapper = this.toolbarWrapper;
        wrapper.a.removeCallbacks(this.hideRunnable);
    }

    @Override
    public final void i0() {
    }

    @Override
    public final Context Y() {
        return this.toolbarWrapper.a.getContext();
    }

    @Override
    public final int R() {
        return this.toolbarWrapper.b;
    }

    /**
     * Removing before posting keeps repeated calls from queuing the runnable twice; the result is
     * always true.
     */
    @Override
    public final boolean a0() {
        Toolbar toolbar = this.toolbarWrapper.a;
        androidx.activity.h_2 runnable = this.hideRunnable;
        toolbar.removeCallbacks(runnable);
        toolbar = this.toolbarWrapper.a;
        androidx.core.view.ViewCompat.postOnAnimation(toolbar, runnable);

        return true;
    }

    @Override
    public final boolean z() {
        ActionMenuView menuView = this.toolbarWrapper.menuView();
        boolean result;
        if (menuView != null) {
            n.m_2 presenter = n.m_2.of(menuView);
            // True only when a menu view exists and its presenter's d() returns true.
            if (presenter != null && presenter.d()) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final void z0() {
        X0_2 wrapper = this.toolbarWrapper;
        // & -9 clears only bit 8: for example, options 12 become 4, hiding the title while keeping
        // the other flags.
        int options = wrapper.b & -9;
        wrapper.a(options);
    }

    /**
     * Wraps the toolbar, routes the wrapper's window callback through WindowCallbackWrapper and
     * registers the d.a_2 click listener; the initial title follows the same rules as J0.
     */
    public ToolbarActionBar(Toolbar toolbar, CharSequence title, t_2 callback) {
        d.a_2 menuItemClickListener = new d.a_2(2, this);
        this.toolbarWrapper = new X0_2(toolbar, false);
        this.windowCallback = new WindowCallbackWrapper(this, callback);
        this.toolbarWrapper.k = this.windowCallback;
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        X0_2 wrapper = this.toolbarWrapper;
        if (!wrapper.g_3) {
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                Toolbar titleToolbar = wrapper.a;
                titleToolbar.setTitle(title);
            }
        }
    }

    @Override
    public final void y0(boolean enabled) {
        int flags;
        if (enabled) {
            flags = 4;
        } else {
            flags = 0;
        }

        X0_2 wrapper = this.toolbarWrapper;
        int options = wrapper.b;
        // Keeps every bit of the current options except 4 and sets bit 4 from enabled: with
        // options 8, enabled gives 12 and disabled gives 8.
        flags = flags & 4 | options & -5;
        wrapper.a(flags);
    }

    /** The window callback, for the menu helpers of the action bar base (l2.a_2). */
    @Override
    public final androidx.appcompat.view.WindowCallbackWrapper windowCallback() {
        return this.windowCallback;
    }

    /** The toolbar, for the menu helpers of the action bar base (l2.a_2). */
    @Override
    public final Toolbar toolbar() {
        return this.toolbarWrapper.a;
    }
}
