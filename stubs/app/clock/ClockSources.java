// Stands in for an unidentified library's clock (a ticker): DEFAULT reads System.nanoTime.
package app.clock;

public final class ClockSources {
    public interface Clock {
        long nanos();
    }

    public static final Clock DEFAULT = System::nanoTime;

    private ClockSources() {
    }
}
