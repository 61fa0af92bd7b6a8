// Stands in for Play-services measurement's upload-service host (not served) as app.measurement.Initializer uses it:
// root = the measurement core, target = its upload component, and the two counters of components built and
// initialized; checkReady throws when a component wasn't created.
package app.measurement;

public class ComponentHost {
    public final MeasurementCore root;
    public ComponentTarget target;
    public int componentCount;
    public int initializedCount;

    public ComponentHost(MeasurementCore root) {
        this.root = root;
    }

    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
