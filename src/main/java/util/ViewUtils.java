/*
 * Stateless static helpers for the app's screens, covering text checks, sizes and insets, the
 * keyboard, system bar colours, colour mixing, resource and package lookups, click feedback and
 * font scaling. The only shared state they touch is the static AppSettings fields: clickFeedback
 * reads them and saveColorIndex writes them. The colour helpers build on each other:
 * getGradientColors calls blend, and the one-argument setStatusBarColor picks the icon style
 * through isDarkColor.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's view, screen, text, colour and device helpers, shared by every screen. */
public final class ViewUtils {

    /**
     * Private so that the class, which holds only static helpers, cannot be instantiated.
     */
    private ViewUtils() {
    }

    /** True when the app shows Chinese texts and formats. */
    public static boolean isChinese(Context context) {
        // Reads the first locale of the current configuration; only the language is compared, so
        // "zh" matches every Chinese variant, such as zh-CN and zh-TW.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * TextUtils.isEmpty counts null as empty, so a single null argument makes this false; with no
     * arguments the loop never runs and the result is true.
     */
    public static boolean allNotEmpty(String... texts) {
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) return false;
        }
        return true;
    }

    /**
     * The mirror of allNotEmpty: true at the first null or empty text, and false for an empty
     * argument list.
     */
    public static boolean isAnyEmpty(String... texts) {
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) return true;
        }
        return false;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sets the view's top padding to the given inset. */
    public static void applyInsetsToPadding(int top, View view) {
        // Only the top value changes; left, right and bottom keep the view's current padding.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Sets the view's bottom padding to the given inset. */
    public static void applyBottomPadding(int bottom, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    /** Sets the view's bottom margin to the given inset. */
    public static void applyInsetsToMargin(int bottom, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose parent gives plain LayoutParams has no margin and is left untouched;
        // setLayoutParams is called again so the changed margin is used in the next layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
            view.setLayoutParams(params);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the window token of the given view, so the view must
        // belong to the window showing the keyboard; a missing input service makes this do
        // nothing.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the field and opens the keyboard with the dialog. */
    public static void showKeyboard(Dialog dialog, EditText editText) {
        editText.requestFocus();
        Window window = dialog.getWindow();
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard when it gains focus; a
        // dialog with no window only gets the focus request.
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // For a colour that isDarkColor rejects this passes true, which asks for the light status
        // bar appearance, with dark icons.
        setStatusBarColor(activity, color, !isDarkColor(color));
    }

    public static void setStatusBarColor(Activity activity, int color, boolean lightIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // The icon appearance is set through the compat insets controller of the decor view.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightIcons);
    }

    public static void setNavigationBarColor(Activity activity, int colorRes) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static boolean isDarkColor(int color) {
        // Weighted brightness with the 0.299/0.587/0.114 channel weights, scaled to 0..1; pure red
        // gives 0.299 and counts as dark, and white gives 1.0 and counts as light.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }

    /** Mixes two colours: ratio of the first, the rest of the second. */
    public static int blend(int first, int second, double ratio) {
        // Each channel, alpha included, is mixed linearly and truncated by the int cast; a ratio
        // between 0 and 1 keeps every channel within 0..255. Example: red 200 blended with black
        // at ratio 0.92 gives 184.
        double rest = 1 - ratio;
        return Color.argb((int) (Color.alpha(first) * ratio + Color.alpha(second) * rest),
                (int) (Color.red(first) * ratio + Color.red(second) * rest),
                (int) (Color.green(first) * ratio + Color.green(second) * rest),
                (int) (Color.blue(first) * ratio + Color.blue(second) * rest));
    }

    /** Three shades of a theme colour, each darker than the one before, for gradients and the status bar. */
    public static int[] getGradientColors(int color) {
        // Blending with black at falling ratios scales the colour's red, green and blue to about
        // 92%, 84% and 76% of their values.
        return new int[] {blend(color, Color.BLACK, 0.92), blend(color, Color.BLACK, 0.84), blend(color, Color.BLACK, 0.76)};
    }

    public static int getResourceId(Context context, String type, String name) {
        // Searches this app package's resources of the given type by name; the result is 0 when no
        // such resource exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** A configured value of the app (server addresses, keys, page addresses), held as a string resource of that name. */
    public static String getParameter(Context context, String key) {
        int id = getResourceId(context, "string", key);
        // When getResourceId returns 0, an empty string is returned instead of a lookup of id 0.
        return id == 0 ? "" : context.getString(id);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An unset versionName and an unknown package both come back as an empty string, so
            // callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getCurrentDate() {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only the lookup's success matters here; NameNotFoundException means the package
            // manager reports no such package, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in the given market app, or in any market when that one is missing. */
    public static void openAppMarket(Activity activity, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        // NEW_TASK lets the market screen open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The market app is pinned only when it is named and installed; otherwise any app that
        // handles market links may open the link, and if none does, the catch below shows a toast.
        if (!TextUtils.isEmpty(marketPackage) && isAppInstalled(activity, marketPackage)) intent.setPackage(marketPackage);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, "No app market found", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "text" is fixed; a missing clipboard service skips the copy.
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Key sound and vibration on a click, as the key-voice settings say. */
    public static void clickFeedback(Context context, View view) {
        // The click sound does not depend on either vibration setting.
        if (AppSettings.tapSound) view.playSoundEffect(SoundEffectConstants.CLICK);
        // clickVibrate takes precedence: when it is on, a 20 ms one-shot vibration at default
        // strength runs and pressEffect is not read; only when it is off does pressEffect give the
        // virtual-key haptic.
        if (AppSettings.clickVibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
        } else if (AppSettings.pressEffect) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /** Whether the report rows show their label icons (res/values bool show_report_icons). */
    public static boolean isIconEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.show_report_icons);
    }

    /** Keeps the picked font size type. */
    public static void saveColorIndex(Context context, int fontSizeType) {
        // The static setting is updated first so the running app sees it at once, then it is
        // persisted through AppSettings.save.
        AppSettings.fontSizeType = fontSizeType;
        AppSettings.save(context);
    }

    /** Scales the texts of this context's resources by the font size type: 0 standard, each step 10% larger. */
    public static void applyFontSize(Context context, int fontSizeType) {
        Configuration configuration = context.getResources().getConfiguration();
        // Type 0 gives 1.0 and type 2 gives 1.2; the early return skips the update when the
        // configuration already has that scale.
        float scale = 1f + 0.1f * fontSizeType;
        if (configuration.fontScale == scale) return;
        configuration.fontScale = scale;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // scaledDensity is recomputed as well, because sp text sizes are converted with it: type 2
        // at density 3.0 gives 3.6.
        metrics.scaledDensity = scale * metrics.density;
        // Applies the changed configuration and metrics to this context's Resources object.
        context.getResources().updateConfiguration(configuration, metrics);
    }
}
