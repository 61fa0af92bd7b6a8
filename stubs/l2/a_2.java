// Stands in for the R8-merged base l2.a_2: the androidx.appcompat.app.ActionBar methods that the local
// ToolbarActionBar copy overrides under shrunk names (m0 openOptionsMenu, k0 onKeyShortcut, l0 onMenuKeyEvent,
// A collapseActionView, D0 setShowHideAnimationEnabled, x0 setDefaultDisplayHomeAsUpEnabled, A0
// setHomeActionContentDescription, J0 setWindowTitle, B0 setHomeAsUpIndicator, I0 setTitle, H
// dispatchMenuVisibilityChanged, j0 onDestroy, i0 onConfigurationChanged, Y getThemedContext, R getDisplayOptions,
// a0 invalidateOptionsMenu, z closeOptionsMenu, z0 hide the title, y0 setDisplayHomeAsUpEnabled), and the
// ViewPropertyAnimatorListenerAdapter that HideAnimationEndListener extends (c = onAnimationEnd). The action bar's
// menu, window callback and toolbar are reachable here for the stand-ins of its menu helpers (h_2, d.a_2, F_2).
package l2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.widget.Toolbar;

import androidx.core.view.ViewPropertyAnimatorListener;

public class a_2 implements ViewPropertyAnimatorListener {
    public Menu ensureMenuInitialized() {
        return null;
    }

    public WindowCallbackWrapper windowCallback() {
        return null;
    }

    public Toolbar toolbar() {
        return null;
    }

    public boolean m0() {
        return false;
    }

    public boolean k0(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean l0(KeyEvent event) {
        return false;
    }

    public boolean A() {
        return false;
    }

    public void D0(boolean enabled) {
    }

    public void x0(boolean enabled) {
    }

    public void A0(int resId) {
    }

    public void J0(CharSequence title) {
    }

    public void B0(Drawable indicator) {
    }

    public void I0(CharSequence title) {
    }

    public void H(boolean visible) {
    }

    public void j0() {
    }

    public void i0() {
    }

    public Context Y() {
        return null;
    }

    public int R() {
        return 0;
    }

    public boolean a0() {
        return false;
    }

    public boolean z() {
        return false;
    }

    public void z0() {
    }

    public void y0(boolean enabled) {
    }

    public void c() {
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        c();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
