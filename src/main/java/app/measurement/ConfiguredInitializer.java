/*
 * Base for core components that count themselves on the shared measurement core: construction
 * raises its component count and a successful initialize raises its initialized count. The
 * subclass hook runs once per initialize call.
 */
package app.measurement;

public abstract class ConfiguredInitializer extends CoreComponent {
    public boolean initialized;

    public ConfiguredInitializer(MeasurementCore core) {
        super(core);
        ((MeasurementCore)this.core).componentCount++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Marks the component initialized only when onInitialize returns false; a true result
        // leaves it uninitialized, so initialize may be called again.
        if (!this.onInitialize()) {
            ((MeasurementCore)this.core).initializedCount++;
            this.initialized = true;
        }
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
