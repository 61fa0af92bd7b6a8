// Stand-in for the AMap location SDK's privacy-report upload (not served): AMap's server is an outside
// service that is not rebuilt, so the report is only kept, as the last report in the privacy
// preferences, and nothing stays pending.
package app.core;

import android.content.Context;

import org.json.JSONObject;

public final class PrivacyReportTask implements Runnable {
    private final Context context;
    private final long updateTime;
    private final JSONObject report;

    public PrivacyReportTask(boolean pending, Context context, long updateTime, JSONObject report) {
        this.context = context.getApplicationContext();
        this.updateTime = updateTime;
        this.report = report;
    }

    @Override
    public void run() {
        context.getSharedPreferences(PrivacyState.PREFS, Context.MODE_PRIVATE).edit()
                .putString("lastReport", report.toString())
                .putLong("reportedTime", updateTime)
                .putBoolean("pendingReport", false)
                .apply();
    }
}
