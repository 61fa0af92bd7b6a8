/*
 * Carries one menu's usage report as private fields with getter and setter pairs and no logic, so
 * each value is exactly what the caller last set. The counts are primitive longs that read 0 until
 * set; the labels, names and timestamp stay null until set.
 */
package com.example.simplecalculate.data;

import com.example.simplecalculate.ui.menu.data.CalFun;
import java.sql.Timestamp;

/** One menu's launch counts as SendMenuWork sends them to feedback/send/menu. */
public class MenuCountData {
    private long id;
    private String appId;
    private String deviceId;
    private String appVer;
    /**
     * A java.sql.Timestamp rather than a string like the period labels. The getter hands out this
     * same mutable object, so changing what it returns changes this report.
     */
    private Timestamp datetime;
    /**
     * The overall count, kept apart from the per-period counts; nothing here makes them agree.
     */
    private long count;
    /**
     * Each period label is paired with a count: yearStr with yearCount, monStr with monCount,
     * dayStr with dayCount. Nothing checks that a label and its count belong together.
     */
    private String yearStr;
    private long yearCount;
    private String monStr;
    private long monCount;
    private String dayStr;
    private long dayCount;
    /**
     * Both the CalFun object and the separate funName string are stored; setting one leaves the
     * other unchanged.
     */
    private CalFun calFun;
    private String funName;
    /**
     * The key and the sign are plain strings set by the caller; this class computes neither.
     */
    private String key;
    private String sign;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public Timestamp getDatetime() {
        return datetime;
    }

    public void setDatetime(Timestamp datetime) {
        this.datetime = datetime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getYearStr() {
        return yearStr;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

    public long getYearCount() {
        return yearCount;
    }

    public void setYearCount(long yearCount) {
        this.yearCount = yearCount;
    }

    public String getMonStr() {
        return monStr;
    }

    public void setMonStr(String monStr) {
        this.monStr = monStr;
    }

    public long getMonCount() {
        return monCount;
    }

    public void setMonCount(long monCount) {
        this.monCount = monCount;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public long getDayCount() {
        return dayCount;
    }

    public void setDayCount(long dayCount) {
        this.dayCount = dayCount;
    }

    public CalFun getCalFun() {
        return calFun;
    }

    public void setCalFun(CalFun calFun) {
        this.calFun = calFun;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
