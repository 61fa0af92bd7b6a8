// Stands in for appcompat's WindowDecorActionBar (R8 name app.ui.toolbar.N_2) as its hide/show animation listener
// (HideAnimationEndListener) reads its package-private fields: s = content animations enabled, k = content view,
// h = container view, w = current show animation, n/o = deferred action mode and its callback, g = overlay layout.
package app.ui.toolbar;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class N_2 {
    public boolean s;
    public View k;
    public ActionBarContainer h;
    public Object w;
    public ActionMode n;
    public l.b_2 o;
    public ActionBarOverlayLayout g;
}
