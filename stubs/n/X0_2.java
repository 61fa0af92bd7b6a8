// Stands in for appcompat's ToolbarWidgetWrapper as the local ToolbarActionBar copy reads its package-private fields:
// a = the toolbar, b = display options, h = title, g_3 = title set, f_3 = navigation icon, o = default navigation
// icon, k = window callback, l = menu prepared; a(int) = setDisplayOptions, b(int) = setNavigationContentDescription.
// The work is done on the real Toolbar's public API.
package n;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class X0_2 {
    public final Toolbar a;
    public int b;
    public CharSequence h;
    public boolean g_3;
    public Drawable f_3;
    public Drawable o;
    public Window.Callback k;
    public boolean l;

    public X0_2(Toolbar toolbar, boolean style) {
        this.a = toolbar;
        this.h = toolbar.getTitle();
        this.g_3 = this.h != null;
        this.o = toolbar.getNavigationIcon();
        // show title | show home | use logo, plus home-as-up when the toolbar already has a navigation icon
        this.b = 11 | (this.o != null ? 4 : 0);
    }

    public void a(int newOpts) {
        int changed = b ^ newOpts;
        b = newOpts;
        if ((changed & 4) != 0) {
            a.setNavigationIcon((newOpts & 4) != 0 ? (f_3 != null ? f_3 : o) : null);
        }
        if ((changed & 8) != 0) {
            a.setTitle((newOpts & 8) != 0 ? h : null);
        }
    }

    public void b(int resId) {
        a.setNavigationContentDescription(resId == 0 ? null : a.getContext().getString(resId));
    }

    public Context getContext() {
        return a.getContext();
    }

    public void setMenuPrepared() {
        l = true;
    }

    public boolean isOverflowMenuShowing() {
        return a.isOverflowMenuShowing();
    }

    /** The toolbar's menu view (its private mMenuView), or null before the toolbar has made one. */
    public ActionMenuView menuView() {
        for (int i = 0; i < a.getChildCount(); i++) {
            View child = a.getChildAt(i);
            if (child instanceof ActionMenuView) {
                return (ActionMenuView) child;
            }
        }
        return null;
    }
}
