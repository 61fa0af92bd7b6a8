package util;

import app.coordinate.Coordinate;

import com.google.gson.Gson;

import net.AllowAllTrustManager;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * The app's small text, date, number, coordinate and request helpers (the ones the shrinker had
 * merged into com.bumptech.glide.c_2 / d_2 / e_2).
 */
public final class AppFormats {

    /** Pattern of {@link #nowDateTime()}, also used for stored countdown dates. */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Pattern the app stores record times in (local time with a literal 'Z'). */
    public static final String STORED_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static final String[] STORED_DATE_PATTERNS = {
            STORED_DATE_PATTERN, "yyyy-MM-dd'T'HH:mm:ss", DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?");

    private AppFormats() {
    }

    // ---- text ----

    /** Fills each "{}" of template with the next argument, in order; "{}" without an argument stays. */
    public static String fillPlaceholders(String template, Object... args) {
        if (template == null) return null;
        if (args == null || args.length == 0) return template;
        StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
        int from = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            int at = template.indexOf("{}", from);
            if (at < 0) break;
            sb.append(template, from, at).append(args[argIndex++]);
            from = at + 2;
        }
        sb.append(template, from, template.length());
        return sb.toString();
    }

    /** A number with at most two decimals and no trailing zeros, e.g. 10.0 gives "10", 2.777 gives "2.78". */
    public static String twoDecimals(double value) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** True when text is a plain decimal number such as "3", "-1.5" or "2E5". */
    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text.trim()).matches();
    }

    /** The string passed as the "fragment" navigation argument: the fragment's class name. */
    public static String className(Object fragment) {
        return fragment == null ? "" : fragment.getClass().getName();
    }

    // ---- dates ----

    /** Formats date with pattern; a null date gives "". */
    public static String formatDate(String pattern, Date date) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Formats a time in milliseconds with pattern. */
    public static String formatMillis(long millis, String pattern) {
        return formatDate(pattern, new Date(millis));
    }

    /**
     * Formats a stored date string (normally {@link #STORED_DATE_PATTERN}) with pattern. A string
     * that can't be read is returned as it is.
     */
    public static String reformatDate(String stored, String pattern) {
        if (stored == null || stored.isEmpty()) return "";
        for (String storedPattern : STORED_DATE_PATTERNS) {
            Date date = parseDate(stored, storedPattern);
            if (date != null) return formatDate(pattern, date);
        }
        return stored;
    }

    /** Parses text with pattern; gives null when text is empty or doesn't match. */
    public static Date parseDate(String text, String pattern) {
        if (text == null || text.isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds from now to target; negative once target has passed. */
    public static long millisUntil(Calendar target) {
        return target.getTimeInMillis() - System.currentTimeMillis();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String nowDateTime() {
        return formatDate(DATE_TIME_PATTERN, new Date());
    }

    /** Today's key, "yyyy-MM-dd" (daily counters). */
    public static String todayKey() {
        return formatDate("yyyy-MM-dd", new Date());
    }

    /** This month's key, "yyyy-MM". */
    public static String monthKey() {
        return formatDate("yyyy-MM", new Date());
    }

    /** This year's key, "yyyy". */
    public static String yearKey() {
        return formatDate("yyyy", new Date());
    }

    // ---- coordinates ----

    /** Converts a GCJ-02 point (Chinese map datum) to WGS-84; points outside China are returned unchanged. */
    public static Coordinate gcj02ToWgs84(double lng, double lat) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new Coordinate(lng, lat);
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Coordinate(lng - dLng, lat - dLat);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    // ---- requests to the feedback server ----

    /**
     * The OkHttp client for the feedback/report server. TLS goes through net.AllowAllTrustManager,
     * which checks certificates with the platform's trust store. The host name check is the
     * platform default, the same check net.AllowAllHostnameVerifier makes.
     */
    public static OkHttpClient buildHttpClient() {
        AllowAllTrustManager trustManager = new AllowAllTrustManager(0);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // Without a TLS context of its own the client keeps OkHttp's platform defaults.
        }
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        return builder.build();
    }

    /**
     * Signs params with key: the MD5 (upper-case hex) of "k1=v1&k2=v2&...&key=KEY", the entries in
     * key order and those with an empty value left out. Gives null when there is nothing to sign.
     */
    public static String sign(Map<String, String> params, String key) {
        if (params == null || key == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty()) continue;
            sb.append(entry.getKey()).append('=').append(value).append('&');
        }
        sb.append("key=").append(key);
        String md5 = md5Hex(sb.toString());
        return md5 == null ? null : md5.toUpperCase(Locale.ROOT);
    }

    /** The params as a JSON object body ("application/json; charset=utf-8"). */
    public static RequestBody jsonBody(Map<String, String> params) {
        return RequestBody.create(new Gson().toJson(params), JSON);
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
