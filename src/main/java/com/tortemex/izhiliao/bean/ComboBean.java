/*
 * Wraps a list of MealBean packages so the list can be parcelled or serialized as one object.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 新套餐
 */
public class ComboBean implements Parcelable,Serializable {
    public List<MealBean> data;

    protected ComboBean(Parcel in) {
        // The whole parcel is this one typed list, rebuilt through MealBean.CREATOR. A null data
        // list is written as -1 and read back as null.
        data = in.createTypedArrayList(MealBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComboBean> CREATOR = new Creator<ComboBean>() {
        @Override
        public ComboBean createFromParcel(Parcel in) {
            return new ComboBean(in);
        }

        @Override
        public ComboBean[] newArray(int size) {
            return new ComboBean[size];
        }
    };
}
