/*
 * Logs through Timber whether the splash ad supports its click-eye mode and when that animation
 * finishes; it changes no state.
 */
package com.example.simplecalculate.ui.activity;

import com.beizi.fusion.SplashAd;

import timber.log.Timber;

public final class SplashEyeListener implements SplashAd.SplashClickEyeListener {
    @Override
    public final void isSupportSplashClickEye(boolean isSupport) {
        Timber.i("Ad广告 isSupportSplashClickEye isSupport ==%s", isSupport);
    }

    @Override
    public final void onSplashClickEyeAnimationFinish() {
        Timber.i("Ad广告 onSplashClickEyeAnimationFinish()");
    }
}
