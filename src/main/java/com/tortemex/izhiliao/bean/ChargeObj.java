/*
 * Groups an agent's coin balance with the list of ChargeBean packages, so both travel in one
 * parcel or one serialized object.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 充值后台接口详细
 */
public class ChargeObj implements Parcelable,Serializable{
    public String agentCoin;//int 经纪人的金币数量
    public List<ChargeBean> mealList;//List 充值列表

    protected ChargeObj(Parcel in) {
        agentCoin = in.readString();
        // Reads the string before the list, matching writeToParcel. The list is rebuilt element by
        // element through ChargeBean.CREATOR. A null mealList comes back as null, not as an empty
        // list.
        mealList = in.createTypedArrayList(ChargeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentCoin);
        dest.writeTypedList(mealList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargeObj> CREATOR = new Creator<ChargeObj>() {
        @Override
        public ChargeObj createFromParcel(Parcel in) {
            return new ChargeObj(in);
        }

        @Override
        public ChargeObj[] newArray(int size) {
            return new ChargeObj[size];
        }
    };
}
