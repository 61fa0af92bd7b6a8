// Stands in for Glide's Engine job options (package-private Engine internals) as R8 named them.
package options;

public class LoaderOptions {
    public boolean useUnlimitedSourceGeneratorsPool;
}
