/*
 * Groups two strings with a list of SeneschalBean items and parcels the whole tree. Each list
 * entry is written through its own writeToParcel and rebuilt with SeneschalBean.CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SeneschalObj implements Parcelable, Serializable {
    public String perPrice;
    public String account;
    /**
     * For Java serialization the runtime class of this list must be serializable; the
     * SeneschalBean items themselves are.
     */
    public List<SeneschalBean> data;

    protected SeneschalObj(Parcel in) {
        perPrice = in.readString();
        account = in.readString();
        // If a null list was written, this returns null, because Parcel records its length as -1.
        // An empty list comes back as an empty ArrayList, so callers must handle both cases.
        data = in.createTypedArrayList(SeneschalBean.CREATOR);
    }

    public static final Creator<SeneschalObj> CREATOR = new Creator<SeneschalObj>() {
        @Override
        public SeneschalObj createFromParcel(Parcel in) {
            return new SeneschalObj(in);
        }

        @Override
        public SeneschalObj[] newArray(int size) {
            return new SeneschalObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(perPrice);
        dest.writeString(account);
        dest.writeTypedList(data);
    }
}
