// Stands in for an unidentified library's timed value (app.render.ModeHandler mode 9): a clock and the unit it
// reports elapsed time in.
package app.timing;

import java.util.concurrent.TimeUnit;

public class TimedSource {
    public final app.clock.ClockSources.Clock clock;
    public final TimeUnit unit;
    private final long start;

    public TimedSource(app.clock.ClockSources.Clock clock, TimeUnit unit) {
        this.clock = clock;
        this.unit = unit;
        this.start = clock.nanos();
    }

    public long elapsed() {
        return unit.convert(clock.nanos() - start, TimeUnit.NANOSECONDS);
    }
}
