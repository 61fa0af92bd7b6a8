/* Stand-in for BlurView's blur algorithm type (not served). */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
