// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (private in core 1.12.0, so app code can't
// implement it): m = getWeight, o = isItalic of one font entry, as the merged TypedDelegate names them.
package support;

public interface FontStyleExtractor {
    int m(Object font);

    boolean o(Object font);
}
