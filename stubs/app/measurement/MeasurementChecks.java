// Stands in for Play-services measurement's component check (not served): throws when a component wasn't created;
// it is MeasurementCore.checkComponent.
package app.measurement;

public final class MeasurementChecks {
    private MeasurementChecks() {
    }

    public static void checkInitialized(Object component) {
        MeasurementCore.checkComponent(component);
    }
}
