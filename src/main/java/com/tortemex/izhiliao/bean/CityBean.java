/*
 * Holds one city entry as Strings, with its id, name, link, index letter and hot flag, for
 * parcelling or serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 城市实体类
 */
public class CityBean implements Parcelable,Serializable{
    public String id;//String 城市ID
    public String name;//String 城市名字
    public String domain;//String 链接地址
    public String letter;//城市标题字母（城市选择标题）
    /**
     * The flag is a String, so it must be compared as text, such as "1" for a hot city. A null
     * value matches neither documented code.
     */
    public String isHot;//是否为热门城市Int -1	为非热门城市1	为热门城市

    /**
     * Reads the five strings in the order writeToParcel writes them.
     */
    protected CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        domain = in.readString();
        letter = in.readString();
        isHot = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(domain);
        dest.writeString(letter);
        dest.writeString(isHot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
