/*
 * Handles ad lifecycle callbacks for AdActivity, logging each event through Timber. It closes the
 * activity when the ad fails to load, or when it closes while the activity's canJumpImmediately
 * flag is set. The flag is shared with the activity: a close seen while the flag is false only
 * sets it, so the next close finishes the screen. A loaded ad is shown in the activity's
 * adContainer only when splashAd is non-null.
 */
package com.example.simplecalculate.ui.activity;

import com.beizi.fusion.AdListener;

import timber.log.Timber;

/**
 * 广告事件监听器
 */
public final class AdEventListener implements AdListener {
    /**
     * 广告所在界面
     */
    public final AdActivity activity;

    /**
     * 实例化广告事件监听器
     *
     * @param activity 广告可以显示的容器
     */
    public AdEventListener(AdActivity activity) {
        this.activity = activity;
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onAdClicked() {
        Timber.i("Ad广告 onAdClick()");
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onAdClosed() {
        Timber.i("Ad广告 onAdClosed()");
        Timber.i("Ad广告 jumpWhenCanClick canJumpImmediately==%s", activity.canJumpImmediately);
        // 可以跳转时关闭界面，否则等待下次
        if (activity.canJumpImmediately) {
            activity.finish();
        } else {
            activity.canJumpImmediately = true;
        }
    }

    /**
     * 重写父类方法
     *
     * @param i 错误码
     */
    @Override
    public final void onAdFailedToLoad(int i) {
        Timber.e("Ad广告 onAdFailedToLoad():%s", i);
        // Any load failure finishes the activity, so the ad screen does not stay open with nothing
        // in it.
        activity.finish();
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onAdLoaded() {
        Timber.i("Ad广告 onAdLoaded()");
        // If the ad loads before splashAd is assigned, nothing is shown.
        if (activity.splashAd != null) {
            activity.splashAd.show(activity.adContainer);
        }
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onAdShown() {
        Timber.i("Ad广告 onAdShown()");
    }

    /**
     * 重写父类方法
     *
     * @param millisUnitFinished 剩余毫秒数
     */
    @Override
    public final void onAdTick(long millisUnitFinished) {
        Timber.i("Ad广告 onAdTick() millisUnitFinished ==%s", millisUnitFinished);
    }
}
