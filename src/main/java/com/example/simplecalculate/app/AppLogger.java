/*
 * A Timber tree whose behaviour depends on the mode field. In mode 1, d, e and log itself fan out
 * to every tree currently planted in Timber.forest(). In any other mode, d and e call log with a
 * fixed priority, and log prints straight to android.util.Log.
 */
package com.example.simplecalculate.app;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.Arrays;

/**
 * Mode 1 forwards every call to each planted Timber tree; any other mode prints through log with a
 * fixed priority.
 */
public final class AppLogger extends Timber.Tree {

    // 模式1：分发给所有已注册的日志实例；其他模式：按级别直接输出
    public int mode;

    /**
     * Defaults to mode 1, the fan-out mode.
     */
    public AppLogger() {
        this(1);
    }

    public AppLogger(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void d(String str, Object... objArr) {
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(objArr, "args");
                for (final Timber.Tree tree : Timber.forest()) {
                    // Each tree gets a fresh copy of the arguments, so no tree shares an array
                    // with another tree or with the caller.
                    tree.d(str, Arrays.copyOf(objArr, objArr.length));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(objArr, "args");
                // 3 is Log.DEBUG; the e path below uses 6, which is Log.ERROR.
                log(3, str, Arrays.copyOf(objArr, objArr.length));
                return;
        }
    }

    @Override
    public final void e(String str, Object... objArr) {
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(objArr, "args");
                for (final Timber.Tree tree : Timber.forest()) {
                    tree.e(str, Arrays.copyOf(objArr, objArr.length));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(objArr, "args");
                log(6, str, Arrays.copyOf(objArr, objArr.length));
        }
    }

    /** Mode 1 hands the formatted line to every planted tree; any other mode prints it through android.util.Log. */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (mode == 1) {
            for (final Timber.Tree tree : Timber.forest()) {
                tree.log(priority, t, message);
            }
            return;
        }
        // A null tag falls back to "AppLogger", and t is not printed on this path.
        Log.println(priority, tag != null ? tag : "AppLogger", message);
    }

}
