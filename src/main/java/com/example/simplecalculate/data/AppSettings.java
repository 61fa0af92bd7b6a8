package com.example.simplecalculate.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings, held in static fields that the screens read and write directly.
 * <p>
 * {@link #load(Context)} fills the fields from one SharedPreferences file at app start and
 * {@link #save(Context)} writes them back (BaseActivity.onPause), so a pick is kept across
 * restarts. Fields marked "runtime" are flags for the current process only and are not saved.
 */
public final class AppSettings {

    /** The one preferences file all settings live in. */
    public static final String PREFS_NAME = "app_settings";

    /** Number of entries MenuDataFactory.buildMenuItems builds; saved menu positions must be below it. */
    public static final int MENU_COUNT = 30;

    // ---- Theme (ThemeActivity, guide presets, every themed screen via AppUtils.resolveColor) ----

    /** Theme index: 0..7 palette colours, 8 the custom colour, 9 the default theme (resolves to 0). */
    public static int themeType = 9;
    /** Custom theme colour (ARGB), used when themeType is 8. Default: the guide's default-preset accent. */
    public static int customColor = 0xFFFA6B21;
    /** "Fill with theme colour" switch: tint headers / status bar with the theme colour. */
    public static boolean colorTintEnabled = false;
    /** ThemeActivity night-mode box (only shown while colorTintEnabled is on). */
    public static boolean customColorEnabled = false;
    /** ThemeActivity light-mode box; the default theme turns it on. */
    public static boolean defaultColorEnabled = true;
    /** ThemeActivity palette index; reset to 0 with the default theme. */
    public static int colorIndex = 0;
    /** MenuFragment: gradient, tinted menu page instead of the blurred one. */
    public static boolean customTheme = false;

    // ---- Guide style preset (UnitPickerFragment); defaults are its default preset ----

    public static int mode = 2;
    public static boolean isChecked = false;
    public static int step = 1;
    public static boolean soundOn = false;
    public static boolean soundState = false;
    public static boolean enabled = true;

    // ---- Unit pickers (DataSelectDialog), per pager page ----

    /** Temperature converter (pager 2) left / right unit: 0 °C, 1 °F, 2 K, 3 °Re. */
    public static int leftSelection = 0;
    public static int rightSelection = 1;
    public static int page0LeftIndex = 0;
    public static int page0RightIndex = 1;
    public static int page1LeftIndex = 0;
    public static int page1RightIndex = 1;
    public static int page3LeftIndex = 0;
    public static int page3RightIndex = 1;
    public static int page4LeftIndex = 0;
    public static int page4RightIndex = 1;
    public static int page5LeftIndex = 0;
    public static int page5RightIndex = 1;
    public static int page6LeftIndex = 0;
    public static int page6RightIndex = 1;
    public static int page7LeftIndex = 0;
    public static int page7RightIndex = 1;
    public static int page8LeftIndex = 0;
    public static int page8RightIndex = 1;
    public static int page9LeftIndex = 0;
    public static int page9RightIndex = 1;
    public static int page10LeftIndex = 0;
    public static int page10RightIndex = 1;
    public static int page11LeftIndex = 0;
    public static int page11RightIndex = 1;
    public static int page13LeftIndex = 0;
    public static int page13RightIndex = 1;
    public static int page20LeftIndex = 0;
    public static int page20RightIndex = 1;

    // ---- Display settings (SettingDisplayFragment) ----

    /** Interface height option 0..2 (0 standard). */
    public static int heightType = 0;
    /** Theme option: true = index 0 (normal), false = index 1. */
    public static boolean themeNormal = true;
    /** UI style code: 2, 5, 7, 11 or 15 (11 is the fallback both tables use). */
    public static int uiStyle = 11;
    /** Font size option 0..3 (0 normal). */
    public static int fontSizeType = 0;
    /** Set from the height pick: true only for option 0, matching heightType's default. */
    public static boolean displayEnabled = true;
    /** Number shown beside the menu entry of the display settings. */
    public static int titleTextSize = 0;

    /** Name of the preferences store NumberFormatter.save writes to. */
    public static final String store = PREFS_NAME;
    /** Mode the store is opened with (Context.MODE_PRIVATE). */
    public static final int data = Context.MODE_PRIVATE;

    // ---- Calculator settings (SettingCalculateFragment) ----

    public static boolean normalMode = true;
    /** Switch "default history". */
    public static boolean defaultHistory = false;
    /** Switch "drag the calculator panel". */
    public static boolean dragEnabled = true;
    /** Switch "move to top". */
    public static boolean moveToTop = false;

    // ---- Key feedback (SettingKeyVoiceCheckedListener) ----

    /** Read keys aloud. */
    public static boolean keySound = false;
    public static boolean pressEffect = true;
    public static boolean tapSound = false;
    public static boolean vibrate = false;
    public static boolean clickVibrate = false;

    // ---- Calculator / main screen state ----

    /** 1 normal display, 2 fraction display. */
    public static int displayMode = 1;
    /** Bit-operation (logic) keypad. */
    public static boolean logicMode = false;
    /** Main pager page: 0 menu, 1 calculator. */
    public static int selectedTab = 0;
    /** Runtime: displayMode was just changed. */
    public static boolean displayModeChanged = false;
    /** Runtime: a history row was clicked (restore). */
    public static boolean historyClicked = false;
    /** Runtime: a history record was added, reload the list. */
    public static boolean historyChanged = false;
    /** Export sheet checkbox. */
    public static boolean exportChecked = false;

    /** Menu order as positions into MenuDataFactory.buildMenuItems; read through {@link #getMenuIds()}. */
    public static int[] menuIds = null;

    // ---- Privacy / about / update ----

    /** Privacy policy not accepted; true until the guide's accept button clears it. */
    public static boolean privacyDeclined = true;
    /** Open the online privacy policy (parameter8) instead of the bundled page. */
    public static boolean useOnlinePolicy = false;
    /** Runtime: the update service has been started. */
    public static boolean updateServiceStarted = false;

    // ---- Launch / ad counters ----

    public static int appLaunchCount = 0;
    public static int todayLaunchCount = 0;
    public static int adTriggerCount = 0;
    public static int subMaxCount = 0;
    public static int maxAdCount = 0;
    /** Runtime: set again each time the app comes to the foreground. */
    public static boolean miscAdCalcSwitcher = false;

    private AppSettings() {
    }

    /**
     * The saved menu order, or all entries in built order when nothing valid is saved (missing,
     * a position outside 0..MENU_COUNT-1, a repeat, or too many entries).
     */
    public static int[] getMenuIds() {
        if (isValidMenuIds(menuIds)) {
            return menuIds;
        }
        int[] ids = new int[MENU_COUNT];
        for (int i = 0; i < MENU_COUNT; i++) {
            ids[i] = i;
        }
        return ids;
    }

    private static boolean isValidMenuIds(int[] ids) {
        if (ids == null || ids.length == 0 || ids.length > MENU_COUNT) {
            return false;
        }
        boolean[] seen = new boolean[MENU_COUNT];
        for (int id : ids) {
            if (id < 0 || id >= MENU_COUNT || seen[id]) {
                return false;
            }
            seen[id] = true;
        }
        return true;
    }

    private static String menuIdsToString(int[] ids) {
        if (ids == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(ids[i]);
        }
        return sb.toString();
    }

    private static int[] menuIdsFromString(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split(",");
        int[] ids = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                ids[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return isValidMenuIds(ids) ? ids : null;
    }

    /** Fills the fields from the preferences file; missing keys keep their defaults. */
    public static void load(Context context) {
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        themeType = p.getInt("themeType", themeType);
        customColor = p.getInt("customColor", customColor);
        colorTintEnabled = p.getBoolean("colorTintEnabled", colorTintEnabled);
        customColorEnabled = p.getBoolean("customColorEnabled", customColorEnabled);
        defaultColorEnabled = p.getBoolean("defaultColorEnabled", defaultColorEnabled);
        colorIndex = p.getInt("colorIndex", colorIndex);
        customTheme = p.getBoolean("customTheme", customTheme);

        mode = p.getInt("mode", mode);
        isChecked = p.getBoolean("isChecked", isChecked);
        step = p.getInt("step", step);
        soundOn = p.getBoolean("soundOn", soundOn);
        soundState = p.getBoolean("soundState", soundState);
        enabled = p.getBoolean("enabled", enabled);

        leftSelection = p.getInt("leftSelection", leftSelection);
        rightSelection = p.getInt("rightSelection", rightSelection);
        page0LeftIndex = p.getInt("page0LeftIndex", page0LeftIndex);
        page0RightIndex = p.getInt("page0RightIndex", page0RightIndex);
        page1LeftIndex = p.getInt("page1LeftIndex", page1LeftIndex);
        page1RightIndex = p.getInt("page1RightIndex", page1RightIndex);
        page3LeftIndex = p.getInt("page3LeftIndex", page3LeftIndex);
        page3RightIndex = p.getInt("page3RightIndex", page3RightIndex);
        page4LeftIndex = p.getInt("page4LeftIndex", page4LeftIndex);
        page4RightIndex = p.getInt("page4RightIndex", page4RightIndex);
        page5LeftIndex = p.getInt("page5LeftIndex", page5LeftIndex);
        page5RightIndex = p.getInt("page5RightIndex", page5RightIndex);
        page6LeftIndex = p.getInt("page6LeftIndex", page6LeftIndex);
        page6RightIndex = p.getInt("page6RightIndex", page6RightIndex);
        page7LeftIndex = p.getInt("page7LeftIndex", page7LeftIndex);
        page7RightIndex = p.getInt("page7RightIndex", page7RightIndex);
        page8LeftIndex = p.getInt("page8LeftIndex", page8LeftIndex);
        page8RightIndex = p.getInt("page8RightIndex", page8RightIndex);
        page9LeftIndex = p.getInt("page9LeftIndex", page9LeftIndex);
        page9RightIndex = p.getInt("page9RightIndex", page9RightIndex);
        page10LeftIndex = p.getInt("page10LeftIndex", page10LeftIndex);
        page10RightIndex = p.getInt("page10RightIndex", page10RightIndex);
        page11LeftIndex = p.getInt("page11LeftIndex", page11LeftIndex);
        page11RightIndex = p.getInt("page11RightIndex", page11RightIndex);
        page13LeftIndex = p.getInt("page13LeftIndex", page13LeftIndex);
        page13RightIndex = p.getInt("page13RightIndex", page13RightIndex);
        page20LeftIndex = p.getInt("page20LeftIndex", page20LeftIndex);
        page20RightIndex = p.getInt("page20RightIndex", page20RightIndex);

        heightType = p.getInt("heightType", heightType);
        themeNormal = p.getBoolean("themeNormal", themeNormal);
        uiStyle = p.getInt("uiStyle", uiStyle);
        fontSizeType = p.getInt("fontSizeType", fontSizeType);
        displayEnabled = p.getBoolean("displayEnabled", displayEnabled);
        titleTextSize = p.getInt("titleTextSize", titleTextSize);

        normalMode = p.getBoolean("normalMode", normalMode);
        defaultHistory = p.getBoolean("defaultHistory", defaultHistory);
        dragEnabled = p.getBoolean("dragEnabled", dragEnabled);
        moveToTop = p.getBoolean("moveToTop", moveToTop);

        keySound = p.getBoolean("keySound", keySound);
        pressEffect = p.getBoolean("pressEffect", pressEffect);
        tapSound = p.getBoolean("tapSound", tapSound);
        vibrate = p.getBoolean("vibrate", vibrate);
        clickVibrate = p.getBoolean("clickVibrate", clickVibrate);

        displayMode = p.getInt("displayMode", displayMode);
        logicMode = p.getBoolean("logicMode", logicMode);
        selectedTab = p.getInt("selectedTab", selectedTab);
        exportChecked = p.getBoolean("exportChecked", exportChecked);
        menuIds = menuIdsFromString(p.getString("menuIds", null));

        privacyDeclined = p.getBoolean("privacyDeclined", privacyDeclined);
        useOnlinePolicy = p.getBoolean("useOnlinePolicy", useOnlinePolicy);

        appLaunchCount = p.getInt("appLaunchCount", appLaunchCount);
        todayLaunchCount = p.getInt("todayLaunchCount", todayLaunchCount);
        adTriggerCount = p.getInt("adTriggerCount", adTriggerCount);
        subMaxCount = p.getInt("subMaxCount", subMaxCount);
        maxAdCount = p.getInt("maxAdCount", maxAdCount);
    }

    /** Writes every kept field to the preferences file. */
    public static void save(Context context) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

        e.putInt("themeType", themeType);
        e.putInt("customColor", customColor);
        e.putBoolean("colorTintEnabled", colorTintEnabled);
        e.putBoolean("customColorEnabled", customColorEnabled);
        e.putBoolean("defaultColorEnabled", defaultColorEnabled);
        e.putInt("colorIndex", colorIndex);
        e.putBoolean("customTheme", customTheme);

        e.putInt("mode", mode);
        e.putBoolean("isChecked", isChecked);
        e.putInt("step", step);
        e.putBoolean("soundOn", soundOn);
        e.putBoolean("soundState", soundState);
        e.putBoolean("enabled", enabled);

        e.putInt("leftSelection", leftSelection);
        e.putInt("rightSelection", rightSelection);
        e.putInt("page0LeftIndex", page0LeftIndex);
        e.putInt("page0RightIndex", page0RightIndex);
        e.putInt("page1LeftIndex", page1LeftIndex);
        e.putInt("page1RightIndex", page1RightIndex);
        e.putInt("page3LeftIndex", page3LeftIndex);
        e.putInt("page3RightIndex", page3RightIndex);
        e.putInt("page4LeftIndex", page4LeftIndex);
        e.putInt("page4RightIndex", page4RightIndex);
        e.putInt("page5LeftIndex", page5LeftIndex);
        e.putInt("page5RightIndex", page5RightIndex);
        e.putInt("page6LeftIndex", page6LeftIndex);
        e.putInt("page6RightIndex", page6RightIndex);
        e.putInt("page7LeftIndex", page7LeftIndex);
        e.putInt("page7RightIndex", page7RightIndex);
        e.putInt("page8LeftIndex", page8LeftIndex);
        e.putInt("page8RightIndex", page8RightIndex);
        e.putInt("page9LeftIndex", page9LeftIndex);
        e.putInt("page9RightIndex", page9RightIndex);
        e.putInt("page10LeftIndex", page10LeftIndex);
        e.putInt("page10RightIndex", page10RightIndex);
        e.putInt("page11LeftIndex", page11LeftIndex);
        e.putInt("page11RightIndex", page11RightIndex);
        e.putInt("page13LeftIndex", page13LeftIndex);
        e.putInt("page13RightIndex", page13RightIndex);
        e.putInt("page20LeftIndex", page20LeftIndex);
        e.putInt("page20RightIndex", page20RightIndex);

        e.putInt("heightType", heightType);
        e.putBoolean("themeNormal", themeNormal);
        e.putInt("uiStyle", uiStyle);
        e.putInt("fontSizeType", fontSizeType);
        e.putBoolean("displayEnabled", displayEnabled);
        e.putInt("titleTextSize", titleTextSize);

        e.putBoolean("normalMode", normalMode);
        e.putBoolean("defaultHistory", defaultHistory);
        e.putBoolean("dragEnabled", dragEnabled);
        e.putBoolean("moveToTop", moveToTop);

        e.putBoolean("keySound", keySound);
        e.putBoolean("pressEffect", pressEffect);
        e.putBoolean("tapSound", tapSound);
        e.putBoolean("vibrate", vibrate);
        e.putBoolean("clickVibrate", clickVibrate);

        e.putInt("displayMode", displayMode);
        e.putBoolean("logicMode", logicMode);
        e.putInt("selectedTab", selectedTab);
        e.putBoolean("exportChecked", exportChecked);
        String ids = menuIdsToString(menuIds);
        if (ids == null) {
            e.remove("menuIds");
        } else {
            e.putString("menuIds", ids);
        }

        e.putBoolean("privacyDeclined", privacyDeclined);
        e.putBoolean("useOnlinePolicy", useOnlinePolicy);

        e.putInt("appLaunchCount", appLaunchCount);
        e.putInt("todayLaunchCount", todayLaunchCount);
        e.putInt("adTriggerCount", adTriggerCount);
        e.putInt("subMaxCount", subMaxCount);
        e.putInt("maxAdCount", maxAdCount);

        e.apply();
    }
}
