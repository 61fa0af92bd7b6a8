/*
 * Single-argument exp4j functions selected by functionIndex. Cosine, sine and the default tangent
 * take degrees, and atan, acos and asin return degrees. Index 5 is a tangent in radians. Both
 * tangents return positive infinity at the exact pole instead of a huge finite value.
 */
package com.example.simplecalculate.ui.activity;

import net.objecthunter.exp4j.function.Function;

public final class TrigFunction extends Function {
    public final int functionIndex;

    public TrigFunction(String str, int i) {
        // The 1 is the argument count that exp4j checks expressions against, so apply reads only
        // dArr[0].
        super(str, 1);
        this.functionIndex = i;
    }

    @Override // net.objecthunter.exp4j.function.Function
    public final double apply(double... dArr) {
        int i = this.functionIndex;
        double d = Double.POSITIVE_INFINITY;
        switch (i) {
            case 0:
                return Math.cos(Math.toRadians(dArr[0]));
            case 1:
                return Math.sin(Math.toRadians(dArr[0]));
            case 2:
                return Math.toDegrees(Math.atan(dArr[0]));
            case 3:
                // acos(0.5) is π/3, which is returned as 60. Inputs outside -1..1 give NaN.
                return Math.toDegrees(Math.acos(dArr[0]));
            case 4:
                return Math.toDegrees(Math.asin(dArr[0]));
            case 5: {
                double radians = dArr[0];
                // Only the exact double nearest π/2 is caught. Math.tan of that value would give
                // about 1.6e16.
                return radians != 1.5707963267948966d ? Math.tan(radians) : d;
            }
            default: {
                double degrees = dArr[0];
                // Tested in degrees before conversion, because Math.tan(Math.toRadians(90)) is
                // finite. 45 gives about 1.0, and 270 is not caught.
                if (degrees != 90.0d) {
                    d = Math.tan(Math.toRadians(degrees));
                }
                return d;
            }
        }
    }
}
