/*
 * Holds one reward entry, a description, a customer mobile number and a reward date string, for
 * parcelling or serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 奖励流水信息(一条)
 */
public class AwardBean implements Parcelable,Serializable{
    public String rewardDesc; //成交描述
    public String customerMobile; //客户手机号
    /**
     * Stored as unparsed text. The Parcel code does not check its format.
     */
    public String actualRewardDate;
    
    public AwardBean() {
    }

    /**
     * Reads the three strings in the write order rewardDesc, customerMobile, actualRewardDate.
     * Swapping any two would silently exchange their values, because both sides are plain Strings.
     */
    protected AwardBean(Parcel in) {
        rewardDesc = in.readString();
        customerMobile = in.readString();
        actualRewardDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardDesc);
        dest.writeString(customerMobile);
        dest.writeString(actualRewardDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AwardBean> CREATOR = new Creator<AwardBean>() {
        @Override
        public AwardBean createFromParcel(Parcel in) {
            return new AwardBean(in);
        }

        @Override
        public AwardBean[] newArray(int size) {
            return new AwardBean[size];
        }
    };
}
