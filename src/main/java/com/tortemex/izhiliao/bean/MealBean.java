/*
 * Holds 22 string fields for a meal record, including ids, agent and contact fields, start and end
 * times, price, giftCoin and isUsed. The record travels through a Parcel or Java serialization.
 * Every value stays a String, and no parsing of dates or prices happens here.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MealBean implements Parcelable, Serializable {
    public String id;
    public String title;
    public String agentNo;
    public String agentId;
    public String city;
    public String realName;
    public String mobile;
    public String leaveDay;
    public String mealId;
    public String mealDay;
    public String mealStartTime;
    public String mealEndTime;
    public String mealCreateTime;
    public String mealSpreadNum;
    public String startTime;
    public String endTime;
    public String createTime;
    public String typeName;
    public String price;
    public String giftCoin;
    public String type;
    public String isUsed;

    /**
     * The parcel order here differs from the field declaration order: it starts with id, agentId,
     * mealId and mealDay and ends with title, isUsed and giftCoin. For Parcel, only this order,
     * mirrored in writeToParcel, matters; the declaration order plays no part.
     */
    protected MealBean(Parcel in) {
        id = in.readString();
        agentId = in.readString();
        mealId = in.readString();
        mealDay = in.readString();
        mealSpreadNum = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        price = in.readString();
        type = in.readString();
        createTime = in.readString();
        realName = in.readString();
        mobile = in.readString();
        typeName = in.readString();
        mealStartTime = in.readString();
        mealEndTime = in.readString();
        mealCreateTime = in.readString();
        agentNo = in.readString();
        city = in.readString();
        leaveDay = in.readString();
        title = in.readString();
        isUsed = in.readString();
        giftCoin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the constructor's read at the same position. Because every field
        // is a String, a misordered pair fails silently. For example, writing title before
        // leaveDay would put the title into leaveDay on the reading side.
        dest.writeString(id);
        dest.writeString(agentId);
        dest.writeString(mealId);
        dest.writeString(mealDay);
        dest.writeString(mealSpreadNum);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(price);
        dest.writeString(type);
        dest.writeString(createTime);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(typeName);
        dest.writeString(mealStartTime);
        dest.writeString(mealEndTime);
        dest.writeString(mealCreateTime);
        dest.writeString(agentNo);
        dest.writeString(city);
        dest.writeString(leaveDay);
        dest.writeString(title);
        dest.writeString(isUsed);
        dest.writeString(giftCoin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this Creator to rebuild single instances and typed arrays when unparceling.
     */
    public static final Creator<MealBean> CREATOR = new Creator<MealBean>() {
        @Override
        public MealBean createFromParcel(Parcel in) {
            return new MealBean(in);
        }

        @Override
        public MealBean[] newArray(int size) {
            return new MealBean[size];
        }
    };
}
