/*
 * Enumerates menu functions, each tied to a fixed int id in blocks of hundreds (0–13, 100–107,
 * 200–204, 300–303, 400), and maps an id back to its constant.
 */
package com.example.simplecalculate.ui.menu.data;

import androidx.annotation.Keep;

@Keep
public enum CalFun {
    AREA(0),
    SPEED(1),
    TEMP(2),
    LENGTH(3),
    MEMORY(4),
    POWER(5),
    VOLUME(6),
    MONEY(7),
    TIME(8),
    WEIGHT(9),
    HEAT(10),
    ANGEL(11),
    RELATIVE(12),
    RESISTANCE(13),
    MULTI_CAL(100),
    MAIN_CAL(101),
    LOGIC_CAL(102),
    SCIENTIFIC_CAL(103),
    LOAN_CAL(104),
    TAX_CAL(105),
    FRACTION_CAL(106),
    RUN_SPEED_CAL(107),
    HISTORY(200),
    ACCOUNT(201),
    DATE(202),
    BMI(203),
    LOCATION(204),
    SETTING(300),
    HELP(301),
    ABOUT(302),
    FEEDBACK(303),
    MORE_FUN(400);

    /**
     * Ids are neither contiguous nor the ordinal, so int values must go through getId and
     * getCalFunType rather than ordinal().
     */
    private int id;

    CalFun(int value) {
        id = value;
    }

    /**
     * Linear scan over values(); an id with no constant, such as 14, returns null, so callers must
     * check the result.
     */
    public static CalFun getCalFunType(int value) {
        for (CalFun type : CalFun.values()) {
            if (type.id == value) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
