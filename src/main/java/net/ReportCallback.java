/*
 * A Retrofit callback that only logs: however a report call ends, it writes one Timber line tagged
 * device or menu according to kind.
 */
package net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/** Logs the outcome of a background report: kind 0 = device report (RequestWork), 1 = menu report (SendMenuWork). */
public final class ReportCallback implements Callback<ResponseBody> {
    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Logs whatever HTTP status came back, error codes included, at debug level; any kind other
     * than 0 is labelled menu.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Timber.d("%s report answered %d", kind == 0 ? "device" : "menu", response.code());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Timber.e(t, "%s report failed", kind == 0 ? "device" : "menu");
    }
}
