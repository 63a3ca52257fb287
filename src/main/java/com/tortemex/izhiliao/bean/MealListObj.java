/*
 * Wraps a single list of MealListBean entries so the whole list can travel in one Parcel or be
 * Java-serialized.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MealListObj implements Parcelable, Serializable {
    public List<MealListBean> mealList;

    protected MealListObj(Parcel in) {
        // The list is rebuilt element by element through MealListBean.CREATOR. A list written as
        // null is read back as null.
        mealList = in.createTypedArrayList(MealListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mealList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MealListObj> CREATOR = new Creator<MealListObj>() {
        @Override
        public MealListObj createFromParcel(Parcel in) {
            return new MealListObj(in);
        }

        @Override
        public MealListObj[] newArray(int size) {
            return new MealListObj[size];
        }
    };
}
