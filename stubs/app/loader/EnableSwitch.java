// Stands in for an unidentified library's enabled-state switch (app.measurement.ActionRunnable kind 2 posts the new
// state to its handler).
package app.loader;

public class EnableSwitch {
    public interface Handler {
        void onEnabledChanged(boolean enabled);
    }

    public final Handler handler;

    public EnableSwitch(Handler handler) {
        this.handler = handler;
    }
}
