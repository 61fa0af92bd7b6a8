package com.example.simplecalculate.ui.activity;

import com.beizi.fusion.SplashAd;

import logging.AppLogger;

/**
 * Both callbacks only log and change no state.
 */
public final class SplashEyeListener implements SplashAd.SplashClickEyeListener {
    @Override
    public final void isSupportSplashClickEye(boolean isSupport) {
        AppLogger.instance.info("Ad广告 isSupportSplashClickEye isSupport ==%s", isSupport);
    }

    @Override
    public final void onSplashClickEyeAnimationFinish() {
        AppLogger.instance.info("Ad广告 onSplashClickEyeAnimationFinish()");
    }
}
