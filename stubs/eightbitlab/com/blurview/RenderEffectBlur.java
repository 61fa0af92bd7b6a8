/* Stand-in for BlurView's RenderEffect-based algorithm (API 31+, not served): nothing is rendered. */
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
