/*
 * Holds a lookup array sized to the number of Phase constants, filled once when the class loads.
 */
package app.core;

/**
 * Maps {@link Phase} ordinals to the case indices of switch statements.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$core$Phase = new int[Phase.values().length];

    static {
        try {
            // Ordinals 1 through 8 map to themselves and ordinal 0 maps to case 9; any ordinal
            // left unset reads 0. Each store sits in its own try, so a NoSuchFieldError in one
            // leaves the others in place.
            $SwitchMap$app$core$Phase[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Phase[0] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
