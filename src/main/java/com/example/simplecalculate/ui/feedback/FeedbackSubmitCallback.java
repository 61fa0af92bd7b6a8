/*
 * Handles the Retrofit result of a feedback submission from FeedbackFragment. Both paths hide the
 * fragment's spinner if its view still exists. A successful status raises the fragment's count in
 * operatorLog, shows a fixed toast, may start UpdateService, and finishes the activity. An error
 * status shows the error body as a toast, and a transport failure shows a fixed toast.
 */
package com.example.simplecalculate.ui.feedback;

import timber.log.Timber;

import okhttp3.ResponseBody;

import android.content.Context;
import android.view.View;
import android.content.Intent;
import android.widget.Toast;

import util.AppFormats;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackSubmitCallback implements Callback {
    public final FeedbackFragment fragment;
    public final Context context;

    public FeedbackSubmitCallback(FeedbackFragment feedbackFragment, Context context) {
        this.fragment = feedbackFragment;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        FeedbackFragment feedbackFragment = this.fragment;
        // The spinner is hidden on both the failure path and the response path,
        // while the screen still has its view.
        if (feedbackFragment.progressBar != null) {
            feedbackFragment.progressBar.setVisibility(View.GONE);
        }
        Object[] objArr = {th.getMessage()};
        Timber.d("\u8bf7\u6c42\u5931\u8d25:%s", objArr);
        // A duration of 0 is Toast.LENGTH_SHORT; the application context is used for every toast
        // here.
        Toast.makeText(this.context.getApplicationContext(),
                "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5728\u8bd5", 0).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        FeedbackFragment feedbackFragment = this.fragment;
        if (feedbackFragment.progressBar != null) {
            feedbackFragment.progressBar.setVisibility(View.GONE);
        }
        Context context = this.context;
        if (response.isSuccessful()) {
            ResponseBody body = (ResponseBody) response.body();
            try {
                // Pre-increment, so a count of 2 is stored as "3". The map is written to
                // preferences only in onPause.
                feedbackFragment.operatorLog.put(AppFormats.todayKey(), String.valueOf(++feedbackFragment.submitCount));
                // body.string() reads the whole body. If it throws, the catch still shows the
                // success toast and finishes, and the count stays raised because the put ran
                // first.
                Object[] objArr = {body.string()};
                Timber.Forest appLogger = Timber.Forest;
                appLogger.d("\u8bf7\u6c42\u6210\u529f%s", objArr);
                Toast.makeText(context.getApplicationContext(),
                        "\u53d1\u9001\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988", 0).show();
                appLogger.d("\u53cd\u9988\u754c\u9762\u8fdb\u884c\u5347\u7ea7app\u68c0\u67e5\u64cd\u4f5c");
                // The intent is built every time but used only when shouldShowCountdown returns
                // true, and only then is AppSettings.updateServiceStarted set.
                Intent intent = new Intent(context, UpdateService.class);
                if (UpdateService.shouldShowCountdown(context)) {
                    context.startService(intent);
                    AppSettings.updateServiceStarted = true;
                }
                // Finishing triggers onPause, which saves the incremented count; a screen the
                // user already left has no activity to finish.
                if (feedbackFragment.getActivity() != null) {
                    feedbackFragment.getActivity().finish();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context.getApplicationContext(),
                        "\u53d1\u9001\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988", 0).show();
                if (feedbackFragment.getActivity() != null) {
                    feedbackFragment.getActivity().finish();
                }
            }
        } else {
            try {
                // On a non-2xx status, the raw error body is logged and shown as the toast text;
                // the count is not raised and the activity stays open.
                Object[] objArr = {response.errorBody().string()};
                Timber.d("\u8bf7\u6c42\u6210\u529f\u540e\u62a5\u9519:%s", objArr);
                Toast.makeText(context.getApplicationContext(), (String) objArr[0], 0).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
