package format;

import android.content.Context;

import com.example.simplecalculate.data.AppSettings;

/** Persists the settings snapshot (the screens call it in onPause). */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** store and mode name the preferences file AppSettings writes (AppSettings.store / AppSettings.data). */
    public static void save(String store, int mode, Context context) {
        AppSettings.save(context);
    }

    /** Stores the sound choice just copied into AppSettings (soundOn/soundState) with the other settings. */
    public static void applySoundState(int store, int mode, Context context) {
        AppSettings.save(context);
    }
}
