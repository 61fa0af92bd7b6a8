package com.example.simplecalculate.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;
import util.ViewUtils;

/**
 * Update check against the update server: the app's server (config parameter7, the base URL; here the local server
 * stand-in) answers GET {base}app/version with {"versionCode": n}; a newer n than the installed one is an update.
 * parameter3/parameter4 are only the bare update hosts UpdateCheckTask checks for reachability first. Started, the
 * service asks again off the main thread and broadcasts ACTION_RESULT with the boolean extra "updateBit"
 * (UpdateResultReceiver toasts "latest version" on false; on true the service tells the user a newer version exists).
 */
public class UpdateService extends Service {
    public static final String ACTION_RESULT = "com.example.simplecalculate.UPDATE_RESULT";
    /** Version code assumed when the server's answer holds none. */
    public static int defaultCode = 0;

    /** Blocking: asks the update server whether a newer version exists; false when it can't be asked. */
    public static boolean hasUpdate(Context context) {
        HttpURLConnection connection = null;
        try {
            String base = ViewUtils.getParameter(context, "parameter7");
            if (!base.endsWith("/")) base += "/";
            connection = (HttpURLConnection) new URL(base + "app/version").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) return false;
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            String body = out.toString("UTF-8");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"versionCode\"\\s*:\\s*(\\d+)").matcher(body);
            long latest = m.find() ? Long.parseLong(m.group(1)) : defaultCode;
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return latest > info.versionCode;
        } catch (Exception e) {
            Timber.w(e, "update check failed");
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** Whether the update service may be started now (no network here): not while a started check still runs. */
    public static boolean shouldShowCountdown(Context context) {
        return !AppSettings.updateServiceStarted;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            boolean update = hasUpdate(this);
            Intent result = new Intent(ACTION_RESULT).setPackage(getPackageName()).putExtra("updateBit", update);
            sendBroadcast(result);
            if (update) {
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(this, R.string.new_version_available, Toast.LENGTH_LONG).show());
            }
            AppSettings.updateServiceStarted = false;
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
