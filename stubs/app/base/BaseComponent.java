// Stands in for Play-services measurement's component base (not served): every measurement component holds the
// measurement core it belongs to (app.measurement.Initializer passes its host's core).
package app.base;

import app.measurement.MeasurementCore;

public abstract class BaseComponent {
    public final MeasurementCore core;

    public BaseComponent(MeasurementCore core) {
        this.core = core;
    }
}
