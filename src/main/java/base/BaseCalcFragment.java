package base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.example.simplecalculate.data.AppSettings;

import eightbitlab.com.blurview.BlurView;

/**
 * Base of the app's screens: holds the theme (index and custom colour) that AppUtils.resolveColor turns into the
 * screen's colour, and blurs a panel over the screen behind it.
 */
public class BaseCalcFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /** Theme index: 0-7 built-in colours, 8 the custom colour, 9 the default theme. */
    public int themeType;
    /** The custom theme colour, used when themeType is 8. */
    public int themeColor;

    /** Reads the current theme; subclasses call it before they use the theme and add their own set-up. */
    public void initData() {
        themeType = AppSettings.themeType;
        themeColor = AppSettings.customColor;
    }

    /** Blurs what lies behind the panel, taking the screen's root view as the source. */
    public void setupBlur(BlurView blurView, View rootView) {
        if (rootView instanceof ViewGroup) {
            AppUtils.enableBlur((ViewGroup) rootView, blurView);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
