/*
 * Holds one shared Options instance, created when the class initializes.
 */
package app.registry;

import defaults.Options;

public abstract class DefaultOptions {
    public static final Options options = new Options();
}
