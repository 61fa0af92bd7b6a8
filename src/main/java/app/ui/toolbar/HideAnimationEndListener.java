/*
 * Finishes one of two animations on an N_2 host, chosen by index. Index 0 zeroes the translation
 * of k and h when host.s is set and k exists, sets h to GONE, ends its transitioning and drops w.
 * It then hands n to the o callback and requests fresh insets on the overlay. Any other index only
 * drops w and relayouts h.
 */
package app.ui.toolbar;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.ui.toolbar.N_2;

public final class HideAnimationEndListener extends l2.a_2 {
    public final N_2 host;
    public final int index;

    public HideAnimationEndListener(N_2 host, int index) {

        this.index = index;
        this.host = host;
    }

    @Override
    public final void c() {
        switch(index) {
            case 0: {
                N_2 host = this.host;
                if (host.s) {
                    View view = host.k;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        host.h.setTranslationY(0.0f);
                    }
                }

                host.h.setVisibility(8);
                host.h.setTransitioning(false);
                host.w = null;

                // o and n are cleared after the call, so a repeated end event does not call back a
                // second time.
                l.b_2 callback = host.o;
                if (callback != null) {
                    callback.d(host.n);
                    host.n = null;
                    host.o = null;
                }

                ActionBarOverlayLayout overlay = host.g;
                if (overlay != null) {

                    androidx.core.view.ViewCompat.requestApplyInsets(overlay);
                }

                break;
            }
            default: {
                host.w = null;
                host.h.requestLayout();
                break;
            }
        }
    }
}
