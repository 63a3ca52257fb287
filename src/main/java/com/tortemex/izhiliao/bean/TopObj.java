/*
 * Pairs an account string with a list of TopBean items. The list is written item by item and
 * rebuilt with TopBean.CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TopObj implements Parcelable, Serializable {
    public String account;
    public List<TopBean> genericList;

    protected TopObj(Parcel in) {
        account = in.readString();
        // Returns null when a null list was written and an empty ArrayList for an empty one. For
        // Java serialization, the list's runtime class must also be serializable.
        genericList = in.createTypedArrayList(TopBean.CREATOR);
    }

    public static final Creator<TopObj> CREATOR = new Creator<TopObj>() {
        @Override
        public TopObj createFromParcel(Parcel in) {
            return new TopObj(in);
        }

        @Override
        public TopObj[] newArray(int size) {
            return new TopObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeTypedList(genericList);
    }
}
