/*
 * Keeps a process-wide map of string values in which the first non-empty value stored for a key
 * wins; reads and writes lock on the map and swallow every error.
 */
package app.core;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public abstract class StringCache {
    public static boolean enabled = false;
    public static boolean ready = false;

    public static volatile ConcurrentHashMap cache = new ConcurrentHashMap<>(8);
    public static final Integer levelOne = 1;
    public static final Integer levelTwo = 2;
    public static final Integer levelThree = 3;
    public static final Integer levelFour = 4;
    public static final Integer levelFive = 5;
    public static byte[] buffer;

    public static String get(String key) {
        // A missing key, or any error, yields the empty string rather than null.
        String result = "";
        try {
            synchronized (cache) {
                if (cache != null && cache.containsKey(key)) {
                    result = (String) cache.get(key);
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static void put(String key, String value) {
        try {
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
            synchronized (cache) {
                if (cache == null) {
                    cache = new ConcurrentHashMap<>(8);
                }
                // An existing entry is never replaced, so a later put for the same key is ignored.
                if (!cache.containsKey(key)) {
                    cache.put(key, value);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
