// Stand-in for firebase-inappmessaging-display's RenewableTimer (not served): a restartable CountDownTimer.
package com.google.firebase.inappmessaging.display.internal;

import android.os.CountDownTimer;

/**
 * start cancels any running countdown first, so only the latest start's callback fires.
 */
public class RenewableTimer {
    public CountDownTimer countDownTimer;

    public interface Callback {
        void onFinish();
    }

    public void start(final Callback callback, long duration, long interval) {
        cancel();
        countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
