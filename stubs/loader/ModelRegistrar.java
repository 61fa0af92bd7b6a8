// Stands in for androidx.core TypefaceCompat's StyleExtractor (weight / italic of a font entry).
package loader;

public interface ModelRegistrar {
    int getWidth(Object item);

    boolean isSelected(Object item);
}
