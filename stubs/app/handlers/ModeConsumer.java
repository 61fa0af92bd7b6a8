// Stands in for an R8 lambda group of Firebase In-App Messaging's fetch-chain steps (app.render.ModeHandler): kind 3 =
// the campaign-cache validity filter, kind 4 = the campaign-response consumer of the message stream.
package app.handlers;

public class ModeConsumer {
    public final int kind;
    public final Object target;

    public ModeConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
