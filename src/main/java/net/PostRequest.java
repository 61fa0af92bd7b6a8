package net;

import com.example.simplecalculate.data.FeedbackRequest;

import retrofit2.Callback;

/** Posts a feedback form (FeedbackRequest) to feedback/add/feedback through ReportSender; results go to callback. */
public final class PostRequest {
    public Callback callback;
    public final String url;

    public PostRequest(String url) {
        this.url = url;
    }

    public void post(FeedbackRequest request, String key) {
        if (request.clientTime != null) {
            request.dateTime = request.clientTime;
        }
        if (request.content != null) {
            request.message = request.content;
        }
        if (request.history != null) {
            request.log = request.history;
        }
        ReportSender sender = new ReportSender(url);
        sender.callback = callback;
        sender.sendReport(request, key);
    }
}
