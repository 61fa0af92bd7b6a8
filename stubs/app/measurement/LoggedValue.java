// Stands in for Play-services measurement's log value wrapper (not served): an app id logged so that it can be
// obfuscated in release logs (app.tasks.TaskRunnable kind 11).
package app.measurement;

public final class LoggedValue {
    public final String value;

    public LoggedValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
