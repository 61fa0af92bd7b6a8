/*
 * Receives the result of an update check and shows the latest-version toast only when the
 * "updateBit" extra is false; a true value shows nothing here.
 */
package com.example.simplecalculate.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.simplecalculate.R;

/**
 * 检查更新结果接收器
 */
public final class UpdateResultReceiver extends BroadcastReceiver {
    /**
     * 重写父类方法
     *
     * @param context 广播的执行上下文
     * @param intent  自定义意图
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // getBoolean returns false for a missing key, so a broadcast without "updateBit" also
        // shows the toast; the extras themselves must be non-null.
        boolean flag = bundle.getBoolean("updateBit");
        if (!flag) {
            Toast.makeText(context, R.string.current_version_is_latest, Toast.LENGTH_LONG).show();
        }
    }
}
