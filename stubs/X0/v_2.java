// Stands in for Glide's EngineJobListener (package-private) as the merged EngineJobFactory (TypedDelegate) passes it.
package X0;

public interface v_2 {
}
