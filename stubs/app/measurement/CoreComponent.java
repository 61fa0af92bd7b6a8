// Stands in for Play-services measurement's component base under the name app.measurement.ConfiguredInitializer
// extends (the same base as app.base.BaseComponent): a component built on the measurement core.
package app.measurement;

public abstract class CoreComponent extends app.base.BaseComponent {
    public CoreComponent(MeasurementCore core) {
        super(core);
    }
}
