package app.math.fraction;

import app.math.exception.MathIllegalStateException;
import app.math.format.MessageFormats;

/**
 * Thrown when a double cannot become a Fraction: a part overflowed or too many steps.
 */
public final class FractionConversionException extends MathIllegalStateException {
	public FractionConversionException(double value, long p, long q) {
		super(MessageFormats.FRACTION_CONVERSION_OVERFLOW, value, p, q);
	}

	public FractionConversionException(MessageFormats specific, Object[] arguments) {
		super(specific, arguments);
	}
}
