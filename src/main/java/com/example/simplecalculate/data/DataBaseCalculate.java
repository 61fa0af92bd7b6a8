/*
 * Record of one calculation, stored through LitePal by extending LitePalSupport and passed between
 * Android components as a Parcelable. The Parcel constructor reads the six fields in the order
 * writeToParcel writes them: id, expression, display, result, time, note. toString lists every
 * field except noteStr.
 */
package com.example.simplecalculate.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 计算结果库，用于保存计算的结果数据
 */
public class DataBaseCalculate extends LitePalSupport implements Parcelable {

    /**
     * Android rebuilds instances through createFromParcel, which uses the Parcel constructor, and
     * allocates arrays through newArray.
     */
    public static final Parcelable.Creator<DataBaseCalculate> CREATOR = new Parcelable.Creator<DataBaseCalculate>() {
        @Override
        public DataBaseCalculate createFromParcel(Parcel in) {
            return new DataBaseCalculate(in);
        }

        @Override
        public DataBaseCalculate[] newArray(int size) {
            return new DataBaseCalculate[size];
        }
    };

    /**
     * Written first to the Parcel and shown first by toString.
     */
    private int id;
    // 计算表达式
    private String calculateExpression;
    // 计算显示内容
    private String calculateDisplay;
    // 计算结果
    private String calculateResult;
    // 计算时间
    private String calculateTime;
    // 备注
    private String noteStr;


    /**
     * 通过Parcel readFromParcel填充字段
     *
     * @param in：Parcel中的对象
     */
    public DataBaseCalculate(Parcel in) {
        // The order must stay id, expression, display, result, time, note to match writeToParcel;
        // swapping two readString calls would put each string in the other's field.
        id = in.readInt();
        calculateExpression = in.readString();
        calculateDisplay = in.readString();
        calculateResult= in.readString();
        calculateTime= in.readString();
        noteStr = in.readString();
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
        // Any new field must be written here and read at the same position in the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeString(calculateExpression);
        dest.writeString(calculateDisplay);
        dest.writeString(calculateResult);
        dest.writeString(calculateTime);
        dest.writeString(noteStr);
    }


    @Override
    public String toString() {
        // noteStr is left out of this text.
        return "DataBaseCalculate{" +
                "id=" + id +
                ", calculateExpression='" + calculateExpression + '\'' +
                ", calculateDisplay='" + calculateDisplay + '\'' +
                ", calculateResult='" + calculateResult + '\'' +
                ", calculateTime='" + calculateTime + '\'' +
                '}';
    }

    /**
     * Leaves every field at 0 or null; values then arrive through the setters.
     */
    public DataBaseCalculate(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public void setCalculateDisplay(String calculateDisplay) {
        this.calculateDisplay = calculateDisplay;
    }

    public void setCalculateExpression(String calculateExpression) {
        this.calculateExpression = calculateExpression;
    }

    public void setCalculateResult(String calculateResult) {
        this.calculateResult = calculateResult;
    }

    public void setCalculateTime(String calculateTime) {
        this.calculateTime = calculateTime;
    }

    public String getCalculateExpression() {
        return calculateExpression;
    }

    public String getCalculateDisplay() {
        return calculateDisplay;
    }

    public String getCalculateResult() {
        return calculateResult;
    }

    public String getCalculateTime() {
        return calculateTime;
    }

    public String getNoteStr() {
        return noteStr;
    }

}
