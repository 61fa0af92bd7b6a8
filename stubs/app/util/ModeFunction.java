// Stands in for an R8 lambda group of Firebase In-App Messaging's fetch-chain functions (app.render.ModeHandler):
// kind 1 = read the campaign cache (a Callable over it), kind 4 = return a fixed fallback source on error.
package app.util;

import java.util.concurrent.Callable;

public class ModeFunction implements Callable<Object> {
    public final int kind;
    public final Object target;

    public ModeFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        if (kind == 1) {
            return ((app.messaging.CampaignCache) target).cached;
        }
        return target;
    }
}
