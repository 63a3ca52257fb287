/*
 * Describes one top-placement record: strings for ids, type, days, status and start and end times,
 * a list of date strings, and two HouseListBean entries that may each be absent. The Parcel
 * constructor and writeToParcel share one order that begins with houseToppingType rather than id
 * and nests the two listing entries last as Parcelables, each with its class name.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HouseTopBean implements Parcelable, Serializable {
    public String id;
    /**
     * 类型
     */
    public String houseToppingType;
    public String agentId;
    /**
     * 置顶天数
     */
    public String days;
    /**
     * 房源id
     */
    public String houseId;
    /**
     * 楼盘名
     */
    public String lpName;

    /**
     * 状态
     */
    public String status;
    public List<String> dateList;
    /**
     * 开始时间
     */
    public String toppingStart;
    /**
     * 截止时间
     */
    public String toppingEnd;
    /**
     * 对应的二手房
     */
    public HouseBean.HouseListBean house;
    /**
     * 对应的租房
     */
    public HouseBean.HouseListBean houseRent;

    /**
     * Reading houseToppingType before id mirrors writeToParcel; reordering only one method to
     * follow the declaration order would swap those two values without any error.
     */
    protected HouseTopBean(Parcel in) {
        houseToppingType = in.readString();
        id = in.readString();
        agentId = in.readString();
        days = in.readString();
        houseId = in.readString();
        lpName = in.readString();
        status = in.readString();
        dateList = in.createStringArrayList();
        toppingStart = in.readString();
        toppingEnd = in.readString();
        // Each entry may be null; readParcelable returns null where writeParcelable wrote a null,
        // so either or both can be absent after unparcelling.
        house = in.readParcelable(HouseBean.HouseListBean.class.getClassLoader());
        houseRent = in.readParcelable(HouseBean.HouseListBean.class.getClassLoader());
    }

    public static final Creator<HouseTopBean> CREATOR = new Creator<HouseTopBean>() {
        @Override
        public HouseTopBean createFromParcel(Parcel in) {
            return new HouseTopBean(in);
        }

        @Override
        public HouseTopBean[] newArray(int size) {
            return new HouseTopBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseToppingType);
        dest.writeString(id);
        dest.writeString(agentId);
        dest.writeString(days);
        dest.writeString(houseId);
        dest.writeString(lpName);
        dest.writeString(status);
        dest.writeStringList(dateList);
        dest.writeString(toppingStart);
        dest.writeString(toppingEnd);
        dest.writeParcelable(house, flags);
        dest.writeParcelable(houseRent, flags);
    }
}
