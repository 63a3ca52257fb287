/*
 * Holds one customer's details as Strings: status code, name, mobile number, location names,
 * building name, and intended price and size. It can be parcelled or serialized.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 根据id获取面谈客户slot
 */
public class CustomerBean implements Parcelable,Serializable{
    /**
     * The status is a String, so it is compared as text, "2" rather than the integer 2. A null
     * value, or one outside the listed codes, has no mapping in this class.
     */
    public String houseType;    //String当前状态（新客户、过期等）（数字对应中文:0：新客户，1：过期，2：上会，3：定房，4：签约，5：过户）
    public String name;         //String客户姓名
    public String mobile;       //String客户手机
    public String cityName;     //String城市姓名
    public String locationName; //String大区姓名
    public String areaName;     //String小区姓名
    public String lpName;       //String检盘楼盘名字
    public String intentionalPrice;//String意向价格
    public String intentionalAreaSize;//String意向面积数
    public String dataStr;//String数据金优资信

    /**
     * Reads ten strings in the order writeToParcel writes them, houseType first and dataStr last.
     * Every field has the same type, so a reordering would not fail; it would quietly swap values
     * such as name and mobile.
     */
    protected CustomerBean(Parcel in) {
        houseType = in.readString();
        name = in.readString();
        mobile = in.readString();
        cityName = in.readString();
        locationName = in.readString();
        areaName = in.readString();
        lpName = in.readString();
        intentionalPrice = in.readString();
        intentionalAreaSize = in.readString();
        dataStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseType);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(cityName);
        dest.writeString(locationName);
        dest.writeString(areaName);
        dest.writeString(lpName);
        dest.writeString(intentionalPrice);
        dest.writeString(intentionalAreaSize);
        dest.writeString(dataStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new CustomerBean(in);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };
}
