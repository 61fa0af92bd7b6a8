/* Stand-in for BlurView's facade (not served): sets the blur radius on the view it came from. */
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);
}
