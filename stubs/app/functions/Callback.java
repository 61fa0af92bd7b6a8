// Stands in for RxJava's Consumer/Action as Firebase In-App Messaging's fetch chain names it (app.render.ModeHandler).
package app.functions;

public interface Callback {
    void accept(Object value);
}
