// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The error fallback of the
// chain (onErrorComplete): an error that the handler takes ends the chain quietly.
package chain;

import messaging.Handler;

public class ResumeStep extends Step {
    public final Step source;
    public final int mode;
    public final Handler handler;

    public ResumeStep(Step source, int mode, Handler handler) {
        this.source = source;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() throws Exception {
        try {
            source.run();
        } catch (Exception e) {
            if (!handler.handles(e)) {
                throw e;
            }
        }
    }
}
