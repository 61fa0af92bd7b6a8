/*
 * Evaluates a rational approximation for z in [-0.5, 1.5] and rejects values outside that range.
 * It shifts z by one when z is above 0.5, so the working value y lies in [-0.5, 0.5]. It then
 * evaluates one of two nested polynomial-ratio expressions, chosen by the sign of y, and rescales
 * the result by y and z.
 */
package math.special;

import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.util.FastMath;

public abstract class LanczosGamma {
  public static final double[] coefficients = {0.9999999999999971, 57.15623566586292, -59.59796035547549,
            14.136097974741746, -0.4919138160976202, 3.399464998481189e-05, 4.652362892704858e-05,
            -9.837447530487956e-05, 0.0001580887032249125, -0.00021026444172410488, 0.00021743961811521265,
            -0.0001643181065367639, 8.441822398385275e-05, -2.6190838401581408e-05, 3.6899182659531625e-06};

    static {
        FastMath.log(3.141592653589793 * 2.0);
    }

    /**
     * Accepts z only in [-0.5, 1.5]; outside it a NumberIsTooSmallException or NumberIsTooLargeException carries z and the bound it
     * broke.
     */
    public static double gamma(double z) {

        double r;
        // NaN passes both range checks, because every comparison with it is false, and it gives a
        // NaN result.
        if (z < -0.5) {
            throw new NumberIsTooSmallException(Double.valueOf(z),
                    Double.valueOf(-0.5), true);
        }
        if (z > 1.5) {
            throw new NumberIsTooLargeException(Double.valueOf(z),
                    Double.valueOf(1.5), true);
        }
        // For z above 0.5, y is z minus 1, subtracted as two halves; for example, z = 1.25 gives y
        // = 0.25, while z = 0.3 keeps y = 0.3.
        double y = z <= 0.5 ? z : (z - 0.5) - 0.5;
        // y is negative for z in [-0.5, 0) or z in (0.5, 1); each sign of y has its own
        // expression.
        if (y < 0.0) {
            double d = ((((((((((((((6.247308301164655e-09 * y + 6.116095104481416e-09)
                    / ((((((((1.9575583661463974e-10 * y + -6.077618957228252e-08) * y + 9.926418406727737e-07) * y
                    + -6.4304548177935305e-06) * y + -8.514194324403149e-06) * y + 0.0004939449793824468) * y
                    + 0.026620534842894922) * y + 0.203610414066807) * y + 1.0) * y + -2.056338416977607e-07) * y
                    + 1.133027231981696e-06) * y + -1.2504934821426706e-06) * y + -2.013485478078824e-05) * y
                    + 0.0001280502823881162) * y + -0.00021524167411495098) * y + -0.0011651675918590652) * y
                    + 0.0072189432466631) * y + -0.009621971527876973) * y + -0.04219773455554433) * y
                    + 0.16653861138229148) * y + -0.04200263503409524) * y + -0.6558780715202539) * y
                    + -0.42278433509846713;
            // If z was shifted, r is y*d/z; otherwise it is z*(d+1), with the 1 added as two
            // halves. For example, z = 0.75 gives y = -0.25 and r = -0.25*d/0.75.
            r = z > 0.5 ? y * d / z : z * ((d + 0.5) + 0.5);
        } else {
            double d2 = (((((((((((((((((((4.343529937408594e-15 * y + -1.2494415722763663e-13) * y
                    + 1.5728330277104463e-12) * y + 4.686843322948848e-11) * y + 6.820161668496171e-10) * y
                    + 6.8716741130671986e-09) * y + 6.116095104481416e-09) / ((((0.00026923694661863613 * y
                    + 0.004956830093825887) * y + 0.054642130860422966) * y + 0.3056961078365221) * y + 1.0) * y
                    + -2.056338416977607e-07) * y + 1.133027231981696e-06) * y + -1.2504934821426706e-06) * y
                    + -2.013485478078824e-05) * y + 0.0001280502823881162) * y + -0.00021524167411495098) * y
                    + -0.0011651675918590652) * y + 0.0072189432466631) * y + -0.009621971527876973) * y
                    + -0.04219773455554433) * y + 0.16653861138229148) * y + -0.04200263503409524) * y
                    + -0.6558780715202539) * y + 0.5772156649015329;
            // If z was shifted, r is (y/z)*(d2-1); otherwise it is z*d2. So both z = 0 and z = 1
            // return 0, since y and z make the product zero.
            r = z > 0.5 ? (y / z) * (d2 - 0.5 - 0.5) : z * d2;
        }
        return r;
    }

}
