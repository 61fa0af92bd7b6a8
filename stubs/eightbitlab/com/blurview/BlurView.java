/*
 * Stand-in for BlurView (com.github.Dimezis:BlurView, served only by JitPack, not reachable here): a plain FrameLayout
 * that keeps the blur set up on it but draws its children unblurred.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    ViewGroup rootView;
    BlurAlgorithm algorithm;
    float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        return setupFacade();
    }

    private BlurViewFacade setupFacade() {
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                blurRadius = radius;
                return this;
            }
        };
    }

    public float getBlurRadius() {
        return blurRadius;
    }
}
