/*
 * Describes one option with eight fields, seven strings and one int, and moves it as a Parcel or
 * through Java serialization. It also implements Comparable<TopBean>, and TopObj parcels lists of
 * it through CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TopBean implements Parcelable, Serializable,Comparable<TopBean> {
    public String id;
    public String type;// 推广类型
    /**
     * price and limitNum are Strings, so numeric values arrive as text and callers must parse
     * them.
     */
    public String price;// 推广金额
    public String limitNum;// 额定房源
    /**
     * A primitive int that defaults to 0. It sits fifth in the parcel order, between limitNum and
     * status, so moving its readInt would misread all the strings that follow it.
     */
    public int limitDay;// 展示时间
    public String status;// 订单状态
    public String positionId;// 排位ID
    public String positionName;

    /**
     * This is the only constructor, so instances come from CREATOR or from Java deserialization.
     */
    protected TopBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        price = in.readString();
        limitNum = in.readString();
        limitDay = in.readInt();
        status = in.readString();
        positionId = in.readString();
        positionName = in.readString();
    }

    public static final Creator<TopBean> CREATOR = new Creator<TopBean>() {
        @Override
        public TopBean createFromParcel(Parcel in) {
            return new TopBean(in);
        }

        @Override
        public TopBean[] newArray(int size) {
            return new TopBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(limitNum);
        dest.writeInt(limitDay);
        dest.writeString(status);
        dest.writeString(positionId);
        dest.writeString(positionName);
    }

    @Override
    public int compareTo(@NonNull TopBean o) {
        return 0;
    }
}
