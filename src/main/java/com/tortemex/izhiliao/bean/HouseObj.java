/*
 * Pairs a total count with a list of HouseTopBean records and moves both through a Parcel, count
 * first and list second, rebuilding each record with HouseTopBean.CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HouseObj implements Parcelable, Serializable {
    public int totalCount;
    public List<HouseTopBean> data;

    /**
     * A data list that was null when written comes back as null, and nothing here ties totalCount
     * to the list's size.
     */
    protected HouseObj(Parcel in) {
        totalCount = in.readInt();
        data = in.createTypedArrayList(HouseTopBean.CREATOR);
    }

    public static final Creator<HouseObj> CREATOR = new Creator<HouseObj>() {
        @Override
        public HouseObj createFromParcel(Parcel in) {
            return new HouseObj(in);
        }

        @Override
        public HouseObj[] newArray(int size) {
            return new HouseObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeTypedList(data);
    }
}
