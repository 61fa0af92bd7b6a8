package net;

import com.example.simplecalculate.data.ClientInfo;

import retrofit2.Callback;

/** Posts a feedback form (ClientInfo) to feedback/add/feedback through ReportSender; results go to callback. */
public final class PostRequest {
    public Callback callback;
    public final String url;

    public PostRequest(String url) {
        this.url = url;
    }

    public void post(ClientInfo request, String key) {
        ReportSender sender = new ReportSender(url);
        sender.callback = callback;
        sender.sendReport(request, key);
    }
}
