// Stands in for Glide Engine.EngineJobFactory's pool holder (package-private): executor and options.
package loaders;

public class LoaderPair {
    public Object executor;
    public Object options;
}
