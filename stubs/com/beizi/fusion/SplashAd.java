/*
 * Stand-in for the BeiZi ad SDK's splash ad (not served): there is no ad server, so every load reports "no ad" to the
 * listener on the main thread, and show does nothing.
 */
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** Error code reported for a load when no ad is available. */
    public static final int ERROR_NO_AD = 3;

    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_NO_AD));
    }

    public void show(ViewGroup container) {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener eyeListener) {
    }

    public interface SplashClickEyeListener {
        void isSupportSplashClickEye(boolean isSupport);

        void onSplashClickEyeAnimationFinish();
    }
}
