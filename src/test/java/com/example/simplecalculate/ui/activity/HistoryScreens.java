package com.example.simplecalculate.ui.activity;

/** Test helper for other packages: the keypad helpers of CalcScreen. */
public final class HistoryScreens {
    private HistoryScreens() {
    }

    public static void reset() {
        CalcScreen.resetSettings();
    }

    public static MainActivity start() {
        return CalcScreen.start();
    }

    public static void press(MainActivity activity, String... keys) {
        CalcScreen.press(activity, keys);
    }
}
