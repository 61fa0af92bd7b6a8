/*
 * Countdown entry that travels two ways. Gson turns it to and from JSON using the SerializedName
 * keys, and Parcel carries it between Android components through writeToParcel and the Parcel
 * constructor, which must read fields in the order they were written. The two value constructors
 * fill the same fields but derive them differently, one from a target date string and one from a
 * day count, and they start with different hidden flags. Setters store values as given, except
 * setTargetDate, which also recomputes distanceTime.
 */
package com.example.simplecalculate.data;

import util.AppFormats;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 倒计时实体数据类
 */
public class CountdownData implements Parcelable {//类实现了Parcelable接口。该对象是可序列化的

    /**
     * Required by Parcelable: Android calls createFromParcel, which defers to the Parcel
     * constructor, and calls newArray to allocate typed arrays.
     */
    public static final Creator<CountdownData> CREATOR = new Creator<CountdownData>() {
        @Override
        public CountdownData createFromParcel(Parcel in) {
            return new CountdownData(in);
        }

        @Override
        public CountdownData[] newArray(int size) {
            return new CountdownData[size];
        }
    };

    /**
     * These keys are the JSON names Gson reads and writes, so a field can be renamed without
     * breaking stored JSON as long as its key stays the same.
     */
    @SerializedName("id")
    private int id;//id

    @SerializedName("countdownName")
    private String countdownName;//操作名称

    @SerializedName("targetDate")
    private String targetDate;//目标日期

    @SerializedName("distanceDay")
    private int distanceDay;//距离指定时间的天数

    @SerializedName("distanceTime")
    private long distanceTime;//距离指定时间的毫秒数

    @SerializedName("type")
    private int type;                   //类型

    @SerializedName("cycleType")
    private int cycleType;              //周期类型

    @SerializedName("cycleNumber")
    private int cycleNumber;            //周期

    @SerializedName("topTag")
    private boolean topTag;             //置顶标志

    @SerializedName("hidden")
    private boolean hidden;             //隐藏标志

    @SerializedName("minusTag")
    private boolean minusTag;           //负号标志

    @SerializedName("memoText")
    private String memoText;            //备注

    /**
     * All fields start at 0, null or false; Gson can use this constructor before filling fields
     * from JSON.
     */
    public CountdownData() {

    }

    /**
     * 第一种构造函数：只有id，操作名称，目标日期
     * 通过传入目标日期 计算distanceDay ,distanceTime
     *
     * @param id            id
     * @param type          类型
     * @param name          名称
     * @param targetDate    目标日期
     */
    public CountdownData(int id, int type, String name, String targetDate) {
        this.id = id;
        this.countdownName = name;
        this.targetDate = targetDate;
        this.distanceDay = AppUtils.getDaysUntil(targetDate);
        // The int product distanceDay*86400 is formed before *1000L widens it. For example, 3 days
        // gives 259200 and then 259200000 ms. The int step stays exact while |distanceDay| is at
        // most 24855.
        this.distanceTime = this.distanceDay*86400*1000L;
        this.type = type;              //类型
        this.cycleType = 0;            //周期类型
        this.cycleNumber = 0;          //周期
        this.topTag = false;           //置顶标志
        // This date-based constructor starts with hidden true, while the day-count constructor
        // below starts with it false.
        this.hidden = true;           //隐藏标志
        this.minusTag = true;         //负号标志
        this.memoText = "";            //备注
    }

    /**
     * 第二种构造函数：只有id，操作名称，距离天
     * 通过传入距离天 计算distanceDay ,distanceTime ,和目标日期
     *
     * @param id            id
     * @param type          类型
     * @param name          名称
     * @param day           距离天
     */
    public CountdownData(int id, int type, String name, int day) {
        this.id = id;
        this.countdownName = name;

        // 当前日期时间加上指定天数
        Calendar currentCalendar = Calendar.getInstance();
        // The target keeps the current time of day and is formatted in the device's default
        // locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Adding to DAY_OF_MONTH rolls over months and years; a negative day moves the date back,
        // so -2 yields two days before now.
        currentCalendar.add(Calendar.DAY_OF_MONTH, day);

        this.targetDate = dateFormat.format(currentCalendar.getTime());
        // The day count is stored as given rather than recomputed from the formatted date.
        this.distanceDay = day;
        this.distanceTime = this.distanceDay*86400*1000L;
        this.type = type;              //类型
        this.cycleType = 0;            //周期类型
        this.cycleNumber = 0;          //周期
        this.topTag = false;           //置顶标志
        this.hidden = false;           //隐藏标志
        this.minusTag = true;         //负号标志
        this.memoText = "";            //备注
    }

    /**
     * 通过Parcel readFromParcel填充字段
     *
     * @param in：Parcel中的对象
     */
    public CountdownData(Parcel in) {
        // Order must match writeToParcel: four ints, three flag bytes, two strings, a long, an int
        // and a string. This is not the field declaration order.
        id = in.readInt();
        type = in.readInt();
        cycleType = in.readInt();
        cycleNumber = in.readInt();
        // Any nonzero byte reads back as true.
        topTag = in.readByte() != 0;
        hidden = in.readByte() != 0;
        minusTag = in.readByte() != 0;
        countdownName = in.readString();
        targetDate = in.readString();
        distanceTime = in.readLong();
        distanceDay = in.readInt();
        memoText = in.readString();
    }

    /**
     * 重写Parcelable中的函数
     * 描述了Parcelable所支持的特殊对象的类型，目前来看，通常返回0
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 重写Parcelable中的函数，负责将对应的对象包装成Parcel
     *
     * @param dest 写入数据的Parcel
     * @param flags 通常并不使用
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(cycleType);
        dest.writeInt(cycleNumber);
        // Booleans are written as 1 or 0 bytes.
        dest.writeByte((byte) (topTag ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (minusTag ? 1 : 0));
        dest.writeString(countdownName);
        dest.writeString(targetDate);
        dest.writeLong(distanceTime);
        dest.writeInt(distanceDay);
        // A new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeString(memoText);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
        // Only distanceTime is refreshed; distanceDay keeps its old value until setDistanceDay is
        // called.
        this.distanceTime = AppFormats.millisUntil(AppUtils.parseCalendar(targetDate));
    }

    public String getCountdownName() {
        return countdownName;
    }

    public void setCountdownName(String countdownName) {
        this.countdownName = countdownName;
    }

    public int getDistanceDay() {
        return distanceDay;
    }

    public void setDistanceDay(int distanceDay) {
        // Stores the value only; distanceTime and targetDate are not recomputed.
        this.distanceDay = distanceDay;
    }

    public long getDistanceTime() {
        return distanceTime;
    }

    public void setDistanceTime(long distanceTime) {
        this.distanceTime = distanceTime;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public int getCycleNumber() {
        return cycleNumber;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public String getMemoText() {
        return memoText;
    }

    public void setMemoText(String memoText) {
        this.memoText = memoText;
    }

    public boolean isTopTag() {
        return topTag;
    }

    public void setTopTag(boolean topTag) {
        this.topTag = topTag;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isMinusTag() {
        return minusTag;
    }

    public void setMinusTag(boolean minusTag) {
        this.minusTag = minusTag;
    }

}
