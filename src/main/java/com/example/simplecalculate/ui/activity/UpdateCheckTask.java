/*
 * Runs one of three steps of the update check, chosen by mode. Mode 0, started on a background
 * thread, probes the update host for reachability. It then either starts UpdateService when
 * UpdateService.hasUpdate reports an update, or posts mode 1 (no update) or mode 2 (host
 * unreachable) to the UI thread. Mode 1 waits one second and then shows the latest-version toast;
 * every other mode shows a short toast.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;

import java.net.InetAddress;

import util.ViewUtils;

public final class UpdateCheckTask implements Runnable {
    public final int mode;
    public final AboutActivity activity;

    public UpdateCheckTask(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // 检测更新服务器是否可达
                boolean reachable;
                try {
                    // The parameter4 host is used only when the app is not in Chinese and
                    // serverMode is 0 or less; in every other case parameter3 is used.
                    String host = !ViewUtils.isChinese(activity) && activity.serverMode <= 0
                            ? ViewUtils.getParameter(activity, "parameter4")
                            : ViewUtils.getParameter(activity, "parameter3");
                    // The probe waits up to 5000 ms; any exception, such as a host that cannot be
                    // resolved, is treated as unreachable.
                    reachable = InetAddress.getByName(host).isReachable(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                    reachable = false;
                }
                if (!reachable) {
                    activity.runOnUiThread(new UpdateCheckTask(activity, 2));
                    break;
                }
                Intent intent = new Intent(activity, UpdateService.class);
                if (UpdateService.hasUpdate(activity)) {
                    // The flag is set before the service starts.
                    AppSettings.updateServiceStarted = true;
                    activity.startService(intent);
                } else {
                    activity.runOnUiThread(new UpdateCheckTask(activity, 1));
                }
                break;
            }
            case 1: {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // An interrupt during the pause is rethrown unchecked, and the toast is not
                    // shown.
                    throw new RuntimeException(e);
                }
                Toast.makeText(activity, R.string.current_version_is_latest, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(activity, 2131886976, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
