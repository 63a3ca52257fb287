/*
 * Pairs two reward totals with a page of reward data of any type T, so the same wrapper can carry
 * different page shapes when parcelled or serialized.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 奖励流水信息
 */
public class AwardObj<T> implements Parcelable,Serializable{
    /**
     * The page is written with Parcel.writeValue, so T must be a type writeValue supports, such as
     * a Parcelable, a List, a String or a Serializable. Any other type makes the write throw a
     * RuntimeException. It is read back with AwardObj's class loader.
     */
    public T page;//奖励信息列表
    public int coinTotal;//累计金币收益
    public int customerTotal;//累计成交客户

    /**
     * Reads the two counters with readInt and then the page, in the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    protected AwardObj(Parcel in) {
        coinTotal = in.readInt();
        customerTotal = in.readInt();
        page = (T) in.readValue(AwardObj.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coinTotal);
        dest.writeInt(customerTotal);
        dest.writeValue(page);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AwardObj> CREATOR = new Creator<AwardObj>() {
        @Override
        public AwardObj createFromParcel(Parcel in) {
            return new AwardObj<>(in);
        }

        @Override
        public AwardObj[] newArray(int size) {
            return new AwardObj[size];
        }
    };
}
