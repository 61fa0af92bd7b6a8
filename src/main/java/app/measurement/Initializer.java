/*
 * Base for components owned by a ComponentHost, which tracks how many components exist and how
 * many finished initializing. Unlike the core-bound variant, initialize marks the component ready
 * whatever onInitialize returns, and getParentTarget exposes the host's target only after the
 * host's readiness check.
 */
package app.measurement;

public abstract class Initializer extends app.base.BaseComponent {
    public final ComponentHost parent;
    public boolean initialized;

    public Initializer(ComponentHost parent) {
        super(parent.root);
        this.parent = parent;
        parent.componentCount++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook's boolean result is ignored here.
        this.onInitialize();
        this.parent.initializedCount++;
        this.initialized = true;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final ComponentTarget getParentTarget() {
        ComponentTarget target = this.parent.target;
        // The target passes through the host's readiness check before any caller receives it.
        ComponentHost.checkReady(target);
        return target;
    }
}
