package com.example.simplecalculate.data;

/**
 * A feedback as the feedback form fills it (ClickDispatcher kind 14): the form-side names for the send time, the
 * message and the attached history. net.PostRequest copies them into the ClientInfo fields ReportSender posts.
 */
public class FeedbackRequest extends ClientInfo {
    public String clientTime;
    public String content;
    public String history;
}
