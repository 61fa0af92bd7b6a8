/*
 * Immutable rational number held as a BigInteger numerator and denominator. The BigInteger
 * constructor validates its inputs, divides out the gcd and moves the sign onto the numerator; the
 * int constructors and the constants go through it. The double constructor builds its result from
 * continued-fraction convergents, which are already in lowest terms. compareTo, equals, hashCode
 * and the Number conversions all read the two stored parts.
 */
package app.math.fraction;

import java.io.Serializable;
import java.math.BigInteger;

import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.ZeroException;

import org.apache.commons.math3.exception.util.LocalizedFormats;

import org.apache.commons.math3.util.FastMath;

public final class Fraction extends Number implements Comparable, Serializable {
	public static final Fraction MINUS_ONE = new Fraction(-1);
	public static final Fraction ONE = new Fraction(1);
	public static final Fraction ZERO = new Fraction(0);
	public static final Fraction TWO = new Fraction(2);
	public static final Fraction FOUR_FIFTHS = new Fraction(4, 5);
	public static final Fraction ONE_FIFTH = new Fraction(1, 5);
	public static final Fraction ONE_HALF = new Fraction(1, 2);
	public static final Fraction ONE_QUARTER = new Fraction(1, 4);
	public static final Fraction ONE_THIRD = new Fraction(1, 3);
	public static final Fraction THREE_FIFTHS = new Fraction(3, 5);
	public static final Fraction THREE_QUARTERS = new Fraction(3, 4);
	public static final Fraction TWO_FIFTHS = new Fraction(2, 5);
	/**
	 * Stored as 1/2 because the constructor reduces it, so it equals ONE_HALF.
	 */
	public static final Fraction TWO_QUARTERS = new Fraction(2, 4);
	public static final Fraction TWO_THIRDS = new Fraction(2, 3);
	public static final BigInteger ONE_HUNDRED = BigInteger.valueOf(100);
	/**
	 * Positive after construction; a zero value is stored as 0/1.
	 */
	public final BigInteger denominator;

    public final BigInteger numerator;

	// Continued fraction expansion, to within 2e-10 and at most 10000 steps
	public Fraction(double value) {
        // Integer part of the value; if its magnitude does not fit in an int, conversion fails at
        // once.
        long a0 = (long) FastMath.floor(value);
        if (Math.abs(a0) > 2147483647L) {
            throw new FractionConversionException(value, a0, 1L);
        }

        // Values within 2e-10 of their floor become that integer over 1, so 2.0000000001 becomes
        // 2.
        if (Math.abs(a0 - value) < 2e-10) {
            numerator = BigInteger.valueOf(a0);
            denominator = BigInteger.ONE;
        } else {
            double r0 = value;
            long p0 = 1L;
            long q1 = 1L;
            int n = 0;
            boolean stop = false;
            long q0 = 0L;
            long p1 = a0;
            long p2;
            long q2;

            // Each pass takes the next partial quotient a1 from the remainder and forms the
            // convergent (a1*p1 + p0)/(a1*q1 + q0). For 0.75, a0 = 0 and a1 = 1 give 1/1, which is
            // off by 0.25. The remainder 1/0.333... then gives a1 = 3 and the convergent 3/4,
            // which is within tolerance.
            do {
                n++;
                double r1 = 1.0 / (r0 - a0);
                long a1 = (long) FastMath.floor(r1);
                p2 = a1 * p1 + p0;
                q2 = a1 * q1 + q0;
                // If either part exceeds Integer.MAX_VALUE, conversion aborts and reports the
                // value and that convergent.
                if (p2 > 2147483647L || q2 > 2147483647L) {
                    throw new FractionConversionException(value, p2, q2);
                }
                // Continues only while under the step limit, outside the tolerance and with a
                // denominator below Integer.MAX_VALUE; otherwise p2/q2 is the last candidate.
                if (n < 10000 && Math.abs((double) p2 / q2 - value) > 2e-10 && q2 < Integer.MAX_VALUE) {
                    p0 = p1;
                    p1 = p2;
                    q0 = q1;
                    r0 = r1;
                    a0 = a1;
                    q1 = q2;
                } else {
                    stop = true;
                }
            } while (!stop);

            // Reaching 10000 steps fails even when the final convergent happens to be close
            // enough.
            if (n >= 10000) {
                throw new FractionConversionException(LocalizedFormats.FAILED_FRACTION_CONVERSION, new Object[] {value, 10000});
            }

            // A denominator equal to Integer.MAX_VALUE falls back to the previous convergent
            // p1/q1.
            if (q2 < Integer.MAX_VALUE) {
                numerator = BigInteger.valueOf(p2);
                denominator = BigInteger.valueOf(q2);
            } else {
                numerator = BigInteger.valueOf(p1);
                denominator = BigInteger.valueOf(q1);
            }
        }
    }

    @Override
    public final int compareTo(Object o) {
        Fraction other = (Fraction) o;

        // Different signs decide the order at once, and two zeros are equal. Otherwise
        // cross-multiplication is valid because both denominators are positive: 1/3 against 2/5
        // compares 1*5 = 5 with 3*2 = 6 and returns -1.
        int signA = numerator.signum();
        int signB = other.numerator.signum();

        if (signA != signB) {
            return signA > signB ? 1 : -1;
        }

        if (signA == 0) {
            return 0;
        }

        BigInteger leftProduct = numerator.multiply(other.denominator);
        BigInteger rightProduct = denominator.multiply(other.numerator);

        return leftProduct.compareTo(rightProduct);
    }

    @Override
	public final double doubleValue() {
		double ratio = this.numerator.doubleValue() / this.denominator.doubleValue();
		// Scale both parts down when the plain division overflows
		if (Double.isNaN(ratio)) {
            int numBL = this.numerator.bitLength();
            int denBL = this.denominator.bitLength();
            // NaN appears when both parts are too large for a double and become infinity. The
            // subtracted term is the exponent of Double.MAX_VALUE, 1023. Parts of 1100 and 1090
            // bits are shifted by 77, leaving 1023 and 1013 bits, which are both finite.
            int shift = (numBL > denBL ? numBL : denBL) - ((int) (((Double.doubleToRawLongBits(Double.MAX_VALUE) >>> 52) & 2047) - 1023));

            ratio = this.numerator.shiftRight(shift).doubleValue() / this.denominator.shiftRight(shift).doubleValue();
		}

        return ratio;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if ((obj instanceof Fraction)) {
            Fraction other = (Fraction) obj;

            BigInteger otherNumerator = other.numerator;
            BigInteger otherDenominator = other.denominator;
            // Each side is divided by its gcd when that exceeds 1, and then both numerators and
            // both denominators must match exactly.
            BigInteger gcd = otherNumerator.gcd(otherDenominator);
            BigInteger one = BigInteger.ONE;
            Fraction otherFraction;
            if (one.compareTo(gcd) < 0) {
                otherFraction = new Fraction(otherNumerator.divide(gcd), otherDenominator.divide(gcd));
            } else {
                otherFraction = other;
            }

            BigInteger thisNumerator = this.numerator;
            BigInteger thisDenominator = this.denominator;
            gcd = thisNumerator.gcd(thisDenominator);

            Fraction Object;
            if (one.compareTo(gcd) < 0) {
                Object = new Fraction(thisNumerator.divide(gcd), thisDenominator.divide(gcd));
            } else {
                Object = this;
            }
            result = Object.numerator.equals(otherFraction.numerator) && Object.denominator.equals(otherFraction.denominator);
        } else {
            result = false;
        }

        return result;
    }

    @Override
	public final float floatValue() {
		float ratio = this.numerator.floatValue() / this.denominator.floatValue();
		// Scale both parts down when the plain division overflows
		if (Double.isNaN(ratio)) {
            int numBL = this.numerator.bitLength();
            int denBL = this.denominator.bitLength();
            // Uses the same scaling as doubleValue with the float exponent 127, so the larger part
            // is cut to 127 bits.
            int shift = (numBL > denBL ? numBL : denBL) - ((((Float.floatToRawIntBits(Float.MAX_VALUE) >>> 23) & 255) - 127));

            ratio = this.numerator.shiftRight(shift).floatValue() / this.denominator.shiftRight(shift).floatValue();
		}

        return ratio;
	}

    @Override
	public final int hashCode() {
        // Hashes the stored parts without reducing them; this agrees with equals because every
        // constructor stores lowest terms.
        int result = 17;
        result = result * 37 + numerator.hashCode();
		return result * 37 + denominator.hashCode();
	}

    @Override
	public final int intValue() {
		// BigInteger division truncates toward zero, so -7/2 gives -3 before the quotient is
		// narrowed to an int.
		return numerator.divide(denominator).intValue();
	}

	@Override
	public final long longValue() {
		return numerator.divide(denominator).longValue();
	}

	@Override
	public final String toString() {
        BigInteger BigIntegerOne = BigInteger.ONE;
        BigInteger numerator = this.numerator;
        String result;

        // Whole numbers print without a slash, such as "3" for 3/1; other values print as "n / d",
        // such as "-3 / 2".
        if (BigIntegerOne.equals(denominator)) {
            result = numerator.toString();
        } else {
            BigInteger BigInteger0 = BigInteger.ZERO;

            if (BigInteger0.equals(numerator)) {
                result = "0";
            } else {
                result = numerator + " / " + denominator;
            }
        }

		return result;
	}

    public Fraction(int num) {
		this(BigInteger.valueOf(num), BigInteger.ONE);
	}

	public Fraction(int num, int den) {
		this(BigInteger.valueOf(num), BigInteger.valueOf(den));
	}

	public Fraction(BigInteger num, BigInteger den) {
        // Null parts and a zero denominator are rejected before any arithmetic.
        if (num == null) {
            throw new NullArgumentException(LocalizedFormats.NUMERATOR, new Object[0]);
        } else if (den == null) {
            throw new NullArgumentException(LocalizedFormats.DENOMINATOR, new Object[0]);
        } else if (den.signum() == 0) {
            throw new ZeroException(LocalizedFormats.ZERO_DENOMINATOR, new Object[0]);
        }

        // Any zero numerator becomes 0/1, whatever the denominator was.
        if (num.signum() == 0) {
            numerator = BigInteger.ZERO;
            denominator = BigInteger.ONE;
        } else {
            // Reduces by the gcd, then moves a negative sign to the numerator, so (6, -4) becomes
            // 3/-2 and then -3/2.
            BigInteger gcd = num.gcd(den);
            if (BigInteger.ONE.compareTo(gcd) < 0) {
                num = num.divide(gcd);
                den = den.divide(gcd);
            }
            if (den.signum() == -1) {
                num = num.negate();
                den = den.negate();
            }
            numerator = num;
            denominator = den;
        }
	}
}
