/*
 * Describes one coupon, an amount plus four strings, and moves it through a Parcel with the double
 * first and the strings after it in declaration order.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DiscountBean implements Parcelable, Serializable {
    /**
     * 优惠券金额
     */
    public double money;
    /**
     * 截至日期
     */
    public String expireTime;
    /**
     * 优惠券名称
     */
    public String couponName;
    /**
     * 授权码
     */
    public String grantNo;
    /**
     * 有效性
     */
    public String valid;

    /**
     * The double is read before any string; reading it at another position would misalign it and
     * every field after it.
     */
    protected DiscountBean(Parcel in) {
        money = in.readDouble();
        expireTime = in.readString();
        couponName = in.readString();
        grantNo = in.readString();
        valid = in.readString();
    }

    public static final Creator<DiscountBean> CREATOR = new Creator<DiscountBean>() {
        @Override
        public DiscountBean createFromParcel(Parcel in) {
            return new DiscountBean(in);
        }

        @Override
        public DiscountBean[] newArray(int size) {
            return new DiscountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // money is a double, so fractional amounts pass through the parcel unchanged.
        dest.writeDouble(money);
        dest.writeString(expireTime);
        dest.writeString(couponName);
        dest.writeString(grantNo);
        dest.writeString(valid);
    }
}
