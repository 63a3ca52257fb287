/*
 * Holds one row of a new-home list plus a checked flag for selection, parcelled field by field so
 * it can travel inside XfListObj or on its own.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class XfListBean implements Parcelable, Serializable {
    public String id;
    public String coverPath;
    public String name;
    public String address;
    public String price;
    public String settlement;
    /**
     * Selection state; it travels through the parcel as a byte, 1 for true and 0 for false.
     */
    public boolean checked;

    public XfListBean() {
    }

    /**
     * The read order matches writeToParcel, and any non-zero byte reads back as checked.
     */
    protected XfListBean(Parcel in) {
        id = in.readString();
        coverPath = in.readString();
        name = in.readString();
        address = in.readString();
        price = in.readString();
        settlement = in.readString();
        checked = in.readByte() != 0;
    }

    public static final Creator<XfListBean> CREATOR = new Creator<XfListBean>() {
        @Override
        public XfListBean createFromParcel(Parcel in) {
            return new XfListBean(in);
        }

        @Override
        public XfListBean[] newArray(int size) {
            return new XfListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coverPath);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(price);
        dest.writeString(settlement);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
