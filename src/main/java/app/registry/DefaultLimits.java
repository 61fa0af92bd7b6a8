/*
 * Holds one shared Limits instance, created when the class initializes.
 */
package app.registry;

import defaults.Limits;

public abstract class DefaultLimits {
    public static final Limits limits = new Limits();
}
