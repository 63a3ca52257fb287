/*
 * Pairs an id string with a name string and moves them through a Parcel, id first, then name.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IdNameBean implements Parcelable, Serializable {
    public String id;
    public String name;

    /**
     * Leaves both fields null so an instance can be filled in code.
     */
    public IdNameBean() {
    }

    /**
     * Reads id then name to mirror writeToParcel; either may come back null.
     */
    protected IdNameBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<IdNameBean> CREATOR = new Creator<IdNameBean>() {
        @Override
        public IdNameBean createFromParcel(Parcel in) {
            return new IdNameBean(in);
        }

        @Override
        public IdNameBean[] newArray(int size) {
            return new IdNameBean[size];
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
    }
}
