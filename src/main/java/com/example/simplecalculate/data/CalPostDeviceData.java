/*
 * Holds one device report as private fields behind getter and setter pairs, with no checks or
 * derived values, so the report carries exactly what its caller last set. Each field keeps Java's
 * default until it is set: null for the strings and 0 for the ints.
 */
package com.example.simplecalculate.data;

/** The device report RequestWork sends to feedback/send/device. */
public class CalPostDeviceData {
    private String key;
    private String deviceId;
    private String appId;
    /**
     * The date-time here and installTime below are plain strings with no enforced format, so the
     * caller chooses their layout.
     */
    private String datetime;
    private String mobileModel;
    private String appVersion;
    /**
     * The SDK level and the counters are primitive ints, so they can never be null: an unset one
     * reads as 0, which looks the same as a real zero.
     */
    private int sdkVersion;
    private int dayCount;
    /**
     * Unlike the day, month and year counts, this count is a String, so it can be null when unset
     * and nothing checks that it holds a number.
     */
    private String detailsCount;
    private int monthCount;
    private int yearCount;
    private int appLaunchCount;
    private String mobileSize;
    private String installTime;
    /**
     * The config and extra info are free-form strings passed through unchanged.
     */
    private String calConfig;
    private String otherInfo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public String getDetailsCount() {
        return detailsCount;
    }

    public void setDetailsCount(String detailsCount) {
        this.detailsCount = detailsCount;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public int getYearCount() {
        return yearCount;
    }

    public void setYearCount(int yearCount) {
        this.yearCount = yearCount;
    }

    public int getAppLaunchCount() {
        return appLaunchCount;
    }

    public void setAppLaunchCount(int appLaunchCount) {
        this.appLaunchCount = appLaunchCount;
    }

    public String getMobileSize() {
        return mobileSize;
    }

    public void setMobileSize(String mobileSize) {
        this.mobileSize = mobileSize;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getCalConfig() {
        return calConfig;
    }

    public void setCalConfig(String calConfig) {
        this.calConfig = calConfig;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }
}
