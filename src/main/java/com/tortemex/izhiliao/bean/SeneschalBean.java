/*
 * Holds three strings and one int for a single item. It is written to a Parcel and rebuilt through
 * CREATOR, and SeneschalObj parcels lists of it.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SeneschalBean implements Parcelable, Serializable {
    public String id;
    public String name;
    public String count;
    /**
     * Unlike count, which is a String, this is a primitive int, so it defaults to 0 and can never
     * be null. It is written with writeInt and must be read with readInt at the same position.
     */
    public int maxDayCount;

    /**
     * This is the only constructor, so instances come from CREATOR or from Java deserialization.
     */
    protected SeneschalBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readString();
        maxDayCount = in.readInt();
    }

    public static final Creator<SeneschalBean> CREATOR = new Creator<SeneschalBean>() {
        @Override
        public SeneschalBean createFromParcel(Parcel in) {
            return new SeneschalBean(in);
        }

        @Override
        public SeneschalBean[] newArray(int size) {
            return new SeneschalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(count);
        dest.writeInt(maxDayCount);
    }
}
