/*
 * Holds one coin record as text fields and moves it between Android components, either as a
 * Parcelable or through Java serialization. All seven fields are Strings, so numeric values must
 * be parsed by whoever reads them.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 充值记录实体
 */
public class AccountBean implements Parcelable,Serializable {
    public String coinGift;	 // 赠送金币数,Integer
    public String companyCoin; // 公司金币数,Interger
    public String coinBalance;     // 经纪人可用金币余额,Integer
    public String coin; // 金币数,Integer
    public String source;  // 金币来源
    public String createTime; // 获得时间
    public String aountPayButton ; //立即支付按钮 显示0:不显示 1:显示

    public AccountBean() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field. A null field comes back as null.
     */
    protected AccountBean(Parcel in) {
        coinGift = in.readString();
        companyCoin = in.readString();
        coinBalance = in.readString();
        coin = in.readString();
        source = in.readString();
        createTime = in.readString();
        aountPayButton = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coinGift);
        dest.writeString(companyCoin);
        dest.writeString(coinBalance);
        dest.writeString(coin);
        dest.writeString(source);
        dest.writeString(createTime);
        dest.writeString(aountPayButton);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };
}
