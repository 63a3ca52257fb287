/*
 * Holds one meal list entry of eleven strings, such as price, oriPrice, giftCoin and portType, and
 * passes it through a Parcel or Java serialization. MealListObj rebuilds lists of these entries
 * through this class's CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MealListBean implements Parcelable, Serializable {
    public String id;
    public String mealDay;
    public String mealSpreadNum;
    public String title;
    public String oriPrice;
    public String type;
    public String cityId;
    public String status;
    public String price;
    public String giftCoin;
    //0-普通经纪人 1-实战经纪人
    public String portType;

    /**
     * The read order (id, title, cityId, mealDay and onward) differs from the declaration order.
     * It must match writeToParcel exactly, so portType, which is read last, has to be written last
     * as well.
     */
    protected MealListBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        cityId = in.readString();
        mealDay = in.readString();
        mealSpreadNum = in.readString();
        oriPrice = in.readString();
        price = in.readString();
        status = in.readString();
        type = in.readString();
        giftCoin = in.readString();
        portType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written as a nullable String, so a null price or status is restored as
        // null, not as an empty string.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(cityId);
        dest.writeString(mealDay);
        dest.writeString(mealSpreadNum);
        dest.writeString(oriPrice);
        dest.writeString(price);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(giftCoin);
        dest.writeString(portType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MealListBean> CREATOR = new Creator<MealListBean>() {
        @Override
        public MealListBean createFromParcel(Parcel in) {
            return new MealListBean(in);
        }

        @Override
        public MealListBean[] newArray(int size) {
            return new MealListBean[size];
        }
    };
}
