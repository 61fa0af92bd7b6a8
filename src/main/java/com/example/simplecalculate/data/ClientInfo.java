package com.example.simplecalculate.data;

/** One feedback or function request as ReportSender posts it to feedback/add/feedback. */
public class ClientInfo {
    public String key;
    public String deviceId;
    public String dateTime;
    public String mobileModel;
    public int sdkVersion;
    public int type;
    public String message;
    public String log;
    public String contact;
    public int tag;
    /** Attached picture (the server's "photo"); the forms send none. */
    public String attachment;
}
