/*
 * Describes one top-up package as Strings: its id, coin and bonus-coin amounts, original and
 * current price, listing status and creation time. ChargeObj parcels lists of these through
 * CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 充值后台接口详细信息
 */
public class ChargeBean implements Parcelable,Serializable{
    public String id;//套餐ID
    public String siteId;//综合信息展示位角标
    public String coin;//套餐的金币数量
    public String giftCoin;//套餐的赠送金币数量
    /**
     * Prices and coin counts are text, so any arithmetic on them needs parsing first. For example,
     * a discount computed as oriPrice minus price must first turn both Strings into numbers.
     */
    public String oriPrice;//原价
    public String price;//现价
    public String status;//套餐是否上架
    public String createTime;//套餐的创建时间

    /**
     * Reads the eight strings in write order, id first and createTime last.
     */
    protected ChargeBean(Parcel in) {
        id = in.readString();
        siteId = in.readString();
        coin = in.readString();
        giftCoin = in.readString();
        oriPrice = in.readString();
        price = in.readString();
        status = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(siteId);
        dest.writeString(coin);
        dest.writeString(giftCoin);
        dest.writeString(oriPrice);
        dest.writeString(price);
        dest.writeString(status);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargeBean> CREATOR = new Creator<ChargeBean>() {
        @Override
        public ChargeBean createFromParcel(Parcel in) {
            return new ChargeBean(in);
        }

        @Override
        public ChargeBean[] newArray(int size) {
            return new ChargeBean[size];
        }
    };
}
