/*
 * Holds one shared Codes instance, created when the class initializes.
 */
package app.registry;

import defaults.Codes;

public abstract class DefaultCodes {
    public static final Codes codes = new Codes();
}
