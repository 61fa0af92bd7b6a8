/*
 * Handles the Retrofit result of a FuncRequestFragment submission. Both paths hide the spinner if
 * the view still exists. A successful status raises the count under the current key in the
 * fragment's operatorLog, shows a fixed toast and finishes the activity. An error status shows the
 * error body as a toast, and a transport failure shows a fixed toast.
 */
package com.example.simplecalculate.ui.feedback;

import timber.log.Timber;

import okhttp3.ResponseBody;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import util.AppFormats;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FuncRequestSubmitCallback implements Callback {
    public final FuncRequestFragment fragment;
    public final Context context;

    public FuncRequestSubmitCallback(FuncRequestFragment funcRequestFragment, Context context) {
        this.fragment = funcRequestFragment;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        FuncRequestFragment funcRequestFragment = this.fragment;
        // The spinner is hidden on both paths.
        if (funcRequestFragment.progressBar != null) {
            funcRequestFragment.progressBar.setVisibility(View.GONE);
        }
        Object[] objArr = {th.getMessage()};
        Timber.d("\u8bf7\u6c42\u5931\u8d25:%s", objArr);
        Toast.makeText(this.context.getApplicationContext(),
                "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5728\u8bd5", 0).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        FuncRequestFragment funcRequestFragment = this.fragment;
        if (funcRequestFragment.progressBar != null) {
            funcRequestFragment.progressBar.setVisibility(View.GONE);
        }
        Context context = this.context;
        if (response.isSuccessful()) {
            ResponseBody body = (ResponseBody) response.body();
            try {
                // The count is raised before the body is read, so it stays raised even if the read
                // fails. It reaches preferences when finishing the activity triggers the
                // fragment's onPause.
                funcRequestFragment.operatorLog.put(AppFormats.todayKey(), String.valueOf(++funcRequestFragment.submitCount));
                Object[] objArr = {body.string()};
                Timber.d("\u8bf7\u6c42\u6210\u529f%s", objArr);
                Toast.makeText(context.getApplicationContext(),
                        "\u53d1\u9001\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988", 0).show();
                if (funcRequestFragment.getActivity() != null) {
                    funcRequestFragment.getActivity().finish();
                }
            } catch (IOException e) {
                // A failed body read is still handled as sent, with the same toast and the same
                // finish.
                e.printStackTrace();
                Toast.makeText(context.getApplicationContext(),
                        "\u53d1\u9001\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988", 0).show();
                if (funcRequestFragment.getActivity() != null) {
                    funcRequestFragment.getActivity().finish();
                }
            }
        } else {
            try {
                // On a non-2xx status, the count is unchanged and the activity stays open; a toast
                // duration of 0 is Toast.LENGTH_SHORT.
                Object[] objArr = {response.errorBody().string()};
                Timber.d("\u8bf7\u6c42\u6210\u529f\u540e\u62a5\u9519:%s", objArr);
                Toast.makeText(context.getApplicationContext(), (String) objArr[0], 0).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
