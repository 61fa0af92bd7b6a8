/*
 * Holds one shared Timers instance, created when the class initializes.
 */
package app.registry;

import defaults.Timers;

public abstract class DefaultTimers {
    public static final Timers timers = new Timers();
}
