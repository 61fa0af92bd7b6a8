/*
 * Error raised by the double-to-fraction conversion. It reports either an overflow, with the value
 * and the convergent p/q that left the int range, or a given message with its arguments.
 */
package app.math.fraction;

import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public final class FractionConversionException extends MathIllegalStateException {
	public FractionConversionException(double value, long p, long q) {
		super(LocalizedFormats.FRACTION_CONVERSION_OVERFLOW, value, p, q);
	}

	public FractionConversionException(LocalizedFormats specific, Object[] arguments) {
		super(specific, arguments);
	}
}
