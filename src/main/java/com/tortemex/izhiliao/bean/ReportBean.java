/*
 * Holds five strings for one entry: two names, a phone, a state and a time. It crosses component
 * boundaries as a Parcel, rebuilt through CREATOR, or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ReportBean implements Parcelable, Serializable {
    public String loupanName;
    public String name;
    public String phone;
    public String state;
    public String time;

    /**
     * Public no-arg constructor for code that sets the public fields one by one.
     */
    public ReportBean() {
    }

    /**
     * The read order must match writeToParcel field for field, because a Parcel has no keys.
     * Reading phone before name, for example, would swap the two values without raising any error.
     */
    protected ReportBean(Parcel in) {
        loupanName = in.readString();
        name = in.readString();
        phone = in.readString();
        state = in.readString();
        time = in.readString();
    }

    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loupanName);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(state);
        dest.writeString(time);
    }
}
