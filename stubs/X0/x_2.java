// Stands in for Glide's EngineResource.ResourceListener (package-private) as the merged EngineJobFactory
// (TypedDelegate) passes it.
package X0;

public interface x_2 {
}
