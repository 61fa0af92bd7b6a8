// Stands in for Play-services measurement's component check (not served): throws when a component wasn't created.
package app.measurement;

public final class MeasurementChecks {
    private MeasurementChecks() {
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
