/*
 * Holds a date string, two descriptive strings and a checked flag, and flattens them into an
 * Android Parcel in one fixed order that the Parcel constructor reads back in the same sequence;
 * the class also declares Serializable.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DateBean implements Parcelable, Serializable {
    /**
     * 可预约时间
     */
    public String enableTimes;
    /**
     * 地址名称
     */
    public String locationName;
    /**
     * 日期
     */
    public String date;
    public boolean isChecked;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping any two reads
     * would shift every later value into the wrong field.
     */
    protected DateBean(Parcel in) {
        enableTimes = in.readString();
        locationName = in.readString();
        date = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
        @Override
        public DateBean createFromParcel(Parcel in) {
            return new DateBean(in);
        }

        @Override
        public DateBean[] newArray(int size) {
            return new DateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enableTimes);
        dest.writeString(locationName);
        dest.writeString(date);
        // The boolean is sent as a byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public DateBean() {
    }
}
