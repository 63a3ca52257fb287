/*
 * Holds two strings, a name and a remaining amount kept as text, and lets them be parceled or
 * serialized.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ReportRemainBean implements Parcelable, Serializable {
    public String name;
    /**
     * remain is a String, so a number arrives as text and callers must parse it; a missing value
     * stays null.
     */
    public String remain;

    public ReportRemainBean() {
    }

    /**
     * Reads name and then remain, matching the order in writeToParcel.
     */
    protected ReportRemainBean(Parcel in) {
        name = in.readString();
        remain = in.readString();
    }

    public static final Creator<ReportRemainBean> CREATOR = new Creator<ReportRemainBean>() {
        @Override
        public ReportRemainBean createFromParcel(Parcel in) {
            return new ReportRemainBean(in);
        }

        @Override
        public ReportRemainBean[] newArray(int size) {
            return new ReportRemainBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(remain);
    }
}
